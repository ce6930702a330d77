/*
 * Shows ItemDao working over the shared Sessionable.INSTANCE. It installs an H2Session, saves four
 * items, renames one and saves it again, then lists with a descending order and adds a name
 * criterion. It fetches one item by id with single() and removes one item logically and one
 * physically. The finally block clears the instance so the factory is closed even if a call
 * throws.
 */
package org.calsator.mopenentity.example;

import org.calsator.mopenentity.implementable.entities.LogicDeletable;
import org.calsator.mopenentity.implementable.utils.Sessionable;
import org.hibernate.criterion.Restrictions;

/**
 * Sets the shared session, saves and updates items, lists with an order and a criterion, takes a
 * single one, then removes one logically and one physically.
 */
public class Example
{

    public static void main(String[] args) throws Exception
    {
        // The instance is set before the DAO is built, because ItemDao takes no session of its
        // own.
        Sessionable.INSTANCE = new H2Session(Item.class);
        try
        {
            ItemDao dao = new ItemDao();
            Item pen = new Item("pen"), ink = new Item("ink"), cap = new Item("cap"), box = new Item("box");
            for (Item item : new Item[] { pen, ink, cap, box })
            {
                dao.save(item);
            }
            System.out.println("saved: " + dao.list());
            ink.setName("blue ink");
            dao.save(ink);
            dao.addOrder("name", true);
            System.out.println("updated, by name descending: " + dao.list());
            // The criterion adds to the descending order that is still set; "%n%" matches any name
            // containing n.
            dao.addCriterion(Restrictions.like("name", "%n%"));
            System.out.println("names with an n: " + dao.list());
            // Clears the order and the name criterion, so the id criterion below stands alone.
            dao.clear();
            dao.addCriterion(Restrictions.eq(LogicDeletable.ID, cap.getId()));
            System.out.println("single with id " + cap.getId() + ": " + dao.single());
            dao.clear();
            dao.remove(cap, true);
            dao.remove(box, false);
            System.out.println("cap removed logically, box physically: " + dao.list());
        }
        finally
        {
            Sessionable.INSTANCE.clear();
        }
    }

}
