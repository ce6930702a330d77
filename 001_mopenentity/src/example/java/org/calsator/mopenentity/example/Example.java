package org.calsator.mopenentity.example;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.calsator.mopenentity.implementable.entities.LogicDeletable;

/**
 * Saves and updates items, lists and takes one by criteria queries built from the DAO's own
 * builder, query and root, then removes one logically and one physically.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        SessionConfig config = new SessionConfig(Item.class);
        try {
            ItemDao dao = new ItemDao(config);
            Item pen = new Item("pen"), ink = new Item("ink"), cap = new Item("cap"), box = new Item("box");
            for (Item item : new Item[] { pen, ink, cap, box }) {
                dao.save(item);
            }
            System.out.println("saved, by name: " + dao.list(query(dao, null, null)));
            ink.setName("blue ink");
            dao.save(ink);
            System.out.println("single named 'blue ink': " + dao.single(query(dao, "name", "blue ink")));
            dao.remove(cap, true);
            dao.remove(box, false);
            System.out.println("cap removed logically, box physically: " + dao.list(query(dao, null, null)));
            System.out.println("not deleted: " + dao.list(query(dao, LogicDeletable.DELETED, false)));
        } finally {
            config.close();
        }
    }

    /**
     * Items ordered by name, where the property equals the value when one is given.
     */
    public static CriteriaQuery<Item> query(ItemDao dao, String property, Object value) {
        CriteriaBuilder builder = dao.getCriteriaBuilder();
        CriteriaQuery<Item> query = dao.getCriteriaQuery();
        Root<Item> root = dao.getRoot();
        query.select(root).orderBy(builder.asc(root.get("name")));
        if (property != null) {
            query.where(builder.equal(root.get(property), value));
        }
        return query;
    }

}
