/*
 * Tests BasicDao through ItemDao with a fresh H2Session installed as Sessionable.INSTANCE before
 * each test and cleared after it. It covers orders and criteria that stay until clear(), single()
 * giving null or throwing, logical and physical removal, and a failing call that rolls back and
 * closes the session.
 */
package org.calsator.mopenentity.dao;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calsator.mopenentity.example.H2Session;
import org.calsator.mopenentity.example.Item;
import org.calsator.mopenentity.example.ItemDao;
import org.calsator.mopenentity.implementable.utils.Sessionable;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import org.hibernate.resource.transaction.spi.TransactionStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BasicDaoTest
{

    private ItemDao dao;

    @Before
    public void setUp()
    {
        // The instance must be set before the DAO is built, since ItemDao gets no session
        // argument.
        Sessionable.INSTANCE = new H2Session(Item.class);
        dao = new ItemDao();
    }

    @After
    public void tearDown()
    {
        // Closing the factory drops the in-memory database, so no rows carry over to the next
        // test.
        Sessionable.INSTANCE.clear();
    }

    private Item saved(String name) throws Exception
    {
        Item item = new Item(name);
        assertTrue(dao.save(item));
        return item;
    }

    private List<String> names() throws Exception
    {
        List<String> names = new ArrayList<>();
        for (Item item : dao.list())
        {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void listsWithOrdersAndCriteriaUntilCleared() throws Exception
    {
        saved("b");
        saved("a");
        saved("c");
        dao.addOrder("name");
        assertEquals(Arrays.asList("a", "b", "c"), names());
        dao.clear();
        dao.addOrder("name", true);
        // The criterion combines with the descending order: excluding "b" leaves c, a.
        dao.addCriterion(Restrictions.ne("name", "b"));
        assertEquals(Arrays.asList("c", "a"), names());
        dao.clear();
        assertEquals(3, dao.list().size());
    }

    @Test
    public void singleGivesNullWithoutAMatchAndThrowsOnMany() throws Exception
    {
        saved("a");
        saved("b");
        dao.addCriterion(Restrictions.eq("name", "b"));
        assertEquals("b", dao.single().getName());
        dao.clear();
        dao.addCriterion(Restrictions.eq("name", "none"));
        assertNull(dao.single());
        dao.clear();
        try
        {
            // After clear() no criterion remains, so both rows match and single() throws.
            dao.single();
            fail("two rows match");
        }
        catch (HibernateException expected)
        {
        }
    }

    @Test
    public void logicalRemoveKeepsTheRowFlaggedDeleted() throws Exception
    {
        assertTrue(dao.remove(saved("a"), true));
        List<Item> items = dao.list();
        assertEquals(1, items.size());
        assertTrue(items.get(0).isDeleted());
    }

    @Test
    public void physicalRemoveDeletesTheRow() throws Exception
    {
        assertTrue(dao.remove(saved("a"), false));
        // The one-argument remove deletes the row, like remove(item, false).
        assertTrue(dao.remove(saved("b")));
        assertTrue(dao.list().isEmpty());
    }

    @Test
    public void aFailingCallRollsBackFinishesAndRethrows() throws Exception
    {
        // H2Session.begin() returns the same session until finish(), so this test gets the session
        // and transaction the DAO will use and can inspect them afterwards.
        Session session = Sessionable.INSTANCE.begin();
        Transaction transaction = session.getTransaction();
        // An unknown property makes the query fail with a HibernateException.
        dao.addCriterion(Restrictions.eq("unknown", 1));
        try
        {
            dao.list();
            fail("no such property");
        }
        catch (HibernateException expected)
        {
        }
        // The failure left the transaction rolled back and the session closed, which shows the DAO
        // rolled back and finished before rethrowing.
        assertEquals(TransactionStatus.ROLLED_BACK, transaction.getStatus());
        assertFalse(session.isOpen());
    }

}
