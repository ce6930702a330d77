/*
 * JUnit tests for ComplexDao through ItemDao. Before each test, setUp builds a SessionConfig and a
 * DAO on it, and tearDown closes the configuration; rows are read back with Example.query, ordered
 * by name. The tests check that save inserts and then updates, and that list and single run
 * criteria queries. They check that a root taken after getCriteriaQuery works with that query, and
 * that single with no match throws NoResultException after rolling back and closing the session.
 * They also check that remove either deletes a row or only flags it.
 */
package org.calsator.mopenentity.dao;

import static org.calsator.mopenentity.example.Example.query;
import static org.junit.Assert.*;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.criteria.CriteriaQuery;

import org.calsator.mopenentity.example.Item;
import org.calsator.mopenentity.example.ItemDao;
import org.calsator.mopenentity.example.SessionConfig;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComplexDaoTest {

    private SessionConfig config;
    private ItemDao dao;

    @Before
    public void setUp() {
        config = new SessionConfig(Item.class);
        dao = new ItemDao(config);
    }

    @After
    public void tearDown() {
        config.close();
    }

    /**
     * A null property adds no where clause, so this is every row, deleted or not, in ascending
     * name order.
     */
    private List<Item> all() throws Exception {
        return dao.list(query(dao, null, null));
    }

    @Test
    public void saveInsertsANewEntityAndUpdatesASavedOne() throws Exception {
        Item item = new Item("pen");
        assertTrue(dao.save(item));
        assertNotNull(item.getId());
        item.setName("red pen");
        assertTrue(dao.save(item));
        List<Item> items = all();
        assertEquals(1, items.size());
        assertEquals("red pen", items.get(0).getName());
    }

    @Test
    public void listsAndTakesASingleOneByCriteriaQuery() throws Exception {
        dao.save(new Item("pen"));
        dao.save(new Item("ink"));
        List<Item> items = all();
        // 'ink' comes first even though 'pen' was saved first, because query orders by name, not
        // by insertion.
        assertEquals("ink", items.get(0).getName());
        assertEquals("pen", items.get(1).getName());
        assertEquals("pen", dao.single(query(dao, "name", "pen")).getName());
    }

    @Test
    public void rootBelongsToTheLatestCriteriaQueryOnce() throws Exception {
        dao.save(new Item("pen"));
        dao.save(new Item("ink"));
        // The query is fetched before getRoot is called for both the where clause and select,
        // which is the order this test depends on.
        CriteriaQuery<Item> query = dao.getCriteriaQuery();
        query.where(dao.getCriteriaBuilder().equal(dao.getRoot().get("name"), "pen"));
        List<Item> items = dao.list(query.select(dao.getRoot()));
        assertEquals(1, items.size());
        assertEquals("pen", items.get(0).getName());
    }

    @Test
    public void singleWithoutAMatchRollsBackFinishesAndThrows() throws Exception {
        CriteriaQuery<Item> none = query(dao, "name", "none");
        // Taken before single so the assertions can inspect the session and transaction that the
        // failed single is expected to end.
        Session session = config.begin();
        Transaction transaction = session.getTransaction();
        try {
            dao.single(none);
            fail("no row matches");
        } catch (NoResultException expected) {
        }
        // The failure must leave the transaction rolled back and the session closed, not merely
        // raise the exception.
        assertEquals(TransactionStatus.ROLLED_BACK, transaction.getStatus());
        assertFalse(session.isOpen());
    }

    @Test
    public void physicalRemoveDeletesTheRow() throws Exception {
        Item item = new Item("pen");
        dao.save(item);
        // The one-argument remove is expected to delete the row, just as remove with false does
        // below.
        assertTrue(dao.remove(item));
        assertTrue(all().isEmpty());
        dao.save(item = new Item("ink"));
        assertTrue(dao.remove(item, false));
        assertTrue(all().isEmpty());
    }

    @Test
    public void logicalRemoveKeepsTheRowFlaggedDeleted() throws Exception {
        Item item = new Item("pen");
        dao.save(item);
        assertTrue(dao.remove(item, true));
        List<Item> items = all();
        assertEquals(1, items.size());
        // A logical removal leaves the row in the unfiltered listing, with only its deleted flag
        // set.
        assertTrue(items.get(0).isDeleted());
    }

}
