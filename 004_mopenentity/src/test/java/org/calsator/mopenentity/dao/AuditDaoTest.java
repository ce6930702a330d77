/*
 * Tests the audited note DAO against an in-memory H2 config. Each test installs a fresh config as
 * the shared static instance, persists two clerks and builds one DAO per clerk, so a call made
 * through asAnn or asBob is stamped with that clerk. The tests check that orders and criteria stay
 * in force until clear(), and that single() gives null on no match and throws on several. They
 * also check logical versus physical removal, the creator, updater and remover stamps, and that an
 * entity which is not auditable is refused before anything is written.
 */
package org.calsator.mopenentity.dao;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calsator.mopenentity.abstraction.SessionConfigAbstract;
import org.calsator.mopenentity.example.Clerk;
import org.calsator.mopenentity.example.Example;
import org.calsator.mopenentity.example.H2SessionConfig;
import org.calsator.mopenentity.example.Note;
import org.calsator.mopenentity.example.NoteDao;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Restrictions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AuditDaoTest {

    private H2SessionConfig config;
    private final Clerk ann = new Clerk("Ann"), bob = new Clerk("Bob");
    private NoteDao asAnn, asBob;

    @Before
    public void setUp() {
        config = new H2SessionConfig(Clerk.class, Note.class);
        // INSTANCE is static shared state, so each test replaces it with a fresh config before it
        // persists clerks or builds DAOs.
        SessionConfigAbstract.INSTANCE = config;
        // The clerks are stored before any note, so every note saved later refers to clerks that
        // are already persisted.
        Example.persist(ann, bob);
        asAnn = new NoteDao(ann);
        asBob = new NoteDao(bob);
    }

    @After
    public void tearDown() {
        // Closing the config after each test lets the next setUp start from an empty database.
        config.close();
    }

    /**
     * Every note is saved through asAnn, so Ann is the creator of each note in every test.
     */
    private Note saved(String text) throws Exception {
        Note note = new Note(text);
        assertTrue(asAnn.save(note));
        return note;
    }

    /**
     * Lists through asAnn, so the orders and criteria added to asAnn decide which texts come back
     * and in what order.
     */
    private List<String> texts() throws Exception {
        List<String> texts = new ArrayList<>();
        for (Note note : asAnn.list()) {
            texts.add(note.getText());
        }
        return texts;
    }

    @Test
    public void listsWithOrdersAndCriteriaAndSingleUntilCleared() throws Exception {
        saved("b");
        saved("a");
        saved("c");
        // The rows were inserted as b, a, c, so getting a, b, c back shows the order was applied
        // and that insertion order was not simply kept.
        asAnn.addOrder("text");
        assertEquals(Arrays.asList("a", "b", "c"), texts());
        asAnn.clear();
        // The true flag sorts descending; combined with the criterion that excludes "b", the rows
        // a, b, c come back as c, a.
        asAnn.addOrder("text", true);
        asAnn.addCriterion(Restrictions.ne("text", "b"));
        assertEquals(Arrays.asList("c", "a"), texts());
        asAnn.clear();
        asAnn.addCriterion(Restrictions.eq("text", "b"));
        assertEquals("b", asAnn.single().getText());
        asAnn.clear();
        asAnn.addCriterion(Restrictions.eq("text", "none"));
        assertNull(asAnn.single());
        asAnn.clear();
        assertEquals(3, asAnn.list().size());
        // After clear() there is no criterion, so all three rows match and single() must throw
        // instead of picking one.
        try {
            asAnn.single();
            fail("three rows match");
        } catch (HibernateException expected) {
        }
    }

    @Test
    public void logicalRemoveKeepsTheRowAndPhysicalRemoveDeletesIt() throws Exception {
        Note kept = saved("kept");
        // With true, Bob removes the note logically; the row stays in the table and is flagged
        // deleted.
        assertTrue(asBob.remove(kept, true));
        assertTrue(asBob.remove(saved("gone"), false));
        // The one-argument remove deletes the row just as remove(note, false) does, because only
        // "kept" is left afterwards.
        assertTrue(asBob.remove(saved("gone too")));
        // The logically removed row is still listed, so list() applies no deleted filter unless
        // one is set.
        List<Note> notes = asAnn.list();
        assertEquals(1, notes.size());
        assertEquals(kept.getId(), notes.get(0).getId());
        assertTrue(notes.get(0).isDeleted());
    }

    @Test
    public void stampsCreatorUpdaterAndRemover() throws Exception {
        Note note = saved("text");
        assertSame(ann, note.getCreatorAuditor());
        assertNotNull(note.getCreateDate());
        // The first save stamps only the creator; the updater stays null until the note is saved a
        // second time.
        assertNull(note.getUpdaterAuditor());
        // Saving the same note through Bob counts as an update: Ann stays the creator, and Bob
        // becomes the updater.
        asBob.save(note);
        assertSame(ann, note.getCreatorAuditor());
        assertSame(bob, note.getUpdaterAuditor());
        assertNotNull(note.getUpdateDate());
        asBob.remove(note, true);
        assertSame(bob, note.getRemoverAuditor());
        assertNotNull(note.getRemoveDate());
        // The stored note is checked by clerk name through Clerk.toString rather than by identity,
        // since the reloaded clerks come from the database.
        Note stored = asAnn.list().get(0);
        assertEquals("Ann", stored.getCreatorAuditor().toString());
        assertEquals("Bob", stored.getUpdaterAuditor().toString());
        assertEquals("Bob", stored.getRemoverAuditor().toString());
    }

    @Test
    public void refusesAnEntityThatIsNotAuditableAndWritesNothing() throws Exception {
        // The proxy implements LogicDeletable but is not auditable, and any call on it throws
        // AssertionError, which the catch below does not handle. So the test only passes if save
        // and remove refuse the entity before they touch it.
        LogicDeletable plain = (LogicDeletable) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { LogicDeletable.class }, (proxy, method, args) -> {
                    throw new AssertionError(method.getName() + " called");
                });
        try {
            asAnn.save(plain);
            fail("not auditable");
        } catch (Exception expected) {
            assertEquals("Auditor not found!", expected.getMessage());
        }
        try {
            asAnn.remove(plain, true);
            fail("not auditable");
        } catch (Exception expected) {
            assertEquals("Auditor not found!", expected.getMessage());
        }
        // Neither refused call left a row behind.
        assertTrue(asAnn.list().isEmpty());
    }

}
