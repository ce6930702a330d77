/*
 * JUnit tests for AuditDao through two NoteDao instances, one per clerk persisted in setUp, over
 * one configuration. The helpers stored and assertOnly query through asAnn and clear it before or
 * after, so each filter is checked alone. The tests cover the creator and updater stamps from
 * save, the remover stamp and deleted flag from a logical removal, and a physical removal that
 * sets no stamp. They also cover a filter for each audit property, and refusal of a non-Auditable
 * entity with the message "Auditor not found!" before it is touched.
 */
package org.calsator.mopenentity.dao;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.calsator.mopenentity.example.Clerk;
import org.calsator.mopenentity.example.Example;
import org.calsator.mopenentity.example.Note;
import org.calsator.mopenentity.example.NoteDao;
import org.calsator.mopenentity.example.SessionConfig;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AuditDaoTest {

    private SessionConfig config;
    /**
     * JUnit makes a new test instance for each method, so every test persists two new Clerk
     * objects.
     */
    private final Clerk ann = new Clerk("Ann"), bob = new Clerk("Bob");
    private NoteDao asAnn, asBob;

    @Before
    public void setUp() {
        config = new SessionConfig(Clerk.class, Note.class);
        Example.persist(config, ann, bob);
        asAnn = new NoteDao(ann, config);
        asBob = new NoteDao(bob, config);
    }

    @After
    public void tearDown() {
        config.close();
    }

    private Note stored(Note note) throws Exception {
        // Clears first so that filters left on asAnn by earlier steps do not combine with the ID
        // filter.
        asAnn.clear();
        asAnn.setFilterId(note.getId());
        return asAnn.single();
    }

    private void assertOnly(Note expected) throws Exception {
        // list runs twice under the same filter, once for the count and once for the id.
        assertEquals(1, asAnn.list().size());
        assertEquals(expected.getId(), asAnn.list().get(0).getId());
        asAnn.clear();
    }

    @Test
    public void saveStampsCreatorOnANewEntityAndUpdaterOnASavedOne() throws Exception {
        Note note = new Note("text");
        asAnn.save(note);
        assertSame(ann, note.getCreatorAuditor());
        assertNotNull(note.getCreateDate());
        // A first save fills only the creator stamps and leaves the updater null.
        assertNull(note.getUpdaterAuditor());
        asBob.save(note);
        assertSame(ann, note.getCreatorAuditor());
        assertSame(bob, note.getUpdaterAuditor());
        Note stored = stored(note);
        assertEquals("Ann", stored.getCreatorAuditor().toString());
        assertEquals("Bob", stored.getUpdaterAuditor().toString());
        // Comparing getTime values checks only the instant, whichever Date subclass each side
        // holds.
        assertEquals(note.getUpdateDate().getTime(), stored.getUpdateDate().getTime());
    }

    @Test
    public void logicalRemoveStampsRemoverAndFlagsTheRow() throws Exception {
        Note note = new Note("text");
        asAnn.save(note);
        asBob.remove(note, true);
        Note stored = stored(note);
        assertTrue(stored.isDeleted());
        assertEquals("Bob", stored.getRemoverAuditor().toString());
        assertEquals(note.getRemoveDate().getTime(), stored.getRemoveDate().getTime());
    }

    @Test
    public void physicalRemovePassesThroughUnstamped() throws Exception {
        Note note = new Note("text");
        asAnn.save(note);
        assertTrue(asBob.remove(note, false));
        // A physical removal leaves the remover field of the object unset.
        assertNull(note.getRemoverAuditor());
        assertTrue(asAnn.list().isEmpty());
    }

    @Test
    public void eachAuditFilterNarrowsTheList() throws Exception {
        Note first = new Note("first"), second = new Note("second"), third = new Note("third");
        asAnn.save(first);
        // The pause gives first a creation date that no other note shares, which the creation-date
        // filter below relies on.
        Thread.sleep(5);
        asBob.save(second);
        asBob.save(third);
        // Saving first again through asBob makes it the only note with an updater, because second
        // and third were new when asBob saved them.
        asBob.save(first);
        asAnn.remove(third, true);
        asAnn.setFilterCreateAuditor(ann);
        assertOnly(first);
        asAnn.setFilterCreateDate(first.getCreateDate());
        assertOnly(first);
        asAnn.setFilterUpdaterAuditor(bob);
        assertOnly(first);
        asAnn.setFilterUpdateDate(first.getUpdateDate());
        assertOnly(first);
        asAnn.setFilterRemoverAuditor(ann);
        // third is the only note removed logically, so the remover filter matches only it.
        assertOnly(third);
        asAnn.setFilterRemoveDate(third.getRemoveDate());
        assertOnly(third);
    }

    @Test
    public void refusesAnEntityThatIsNotAuditableAndWritesNothing() throws Exception {
        // Every proxy method throws AssertionError, which is not an Exception, so any call made on
        // it escapes the catch blocks below and fails the test.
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
        // Neither refused call wrote a row.
        assertTrue(asAnn.list().isEmpty());
    }
}
