/*
 * JUnit tests for AuditDao through a NoteDao that returns the acting ID set by setActingID. Each
 * test switches that ID between calls to show who created, updated or removed a note, and reads
 * the row back through stored, which clears the DAO before filtering by id. The tests also check
 * that audit filters narrow the list, and that a missing ID throws NullPointerException and leaves
 * the note as it was. They check too that a non-auditable entity is refused with
 * InvalidClassException, and that Note.clear restores a new Note.
 */
package org.calsator.mopenentity.dao;

import static org.junit.Assert.*;

import java.io.InvalidClassException;
import java.util.Date;

import org.calsator.mopenentity.entity.BasicEntity;
import org.calsator.mopenentity.example.Note;
import org.calsator.mopenentity.example.NoteDao;
import org.calsator.mopenentity.example.SessionConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AuditDaoTest {

    private SessionConfig config;
    private NoteDao dao;

    @Before
    public void setUp() {
        config = new SessionConfig(Note.class);
        dao = new NoteDao(config);
    }

    @After
    public void tearDown() {
        config.close();
    }

    private Note stored(Note note) throws Exception {
        dao.clear();
        dao.setFilterId(note.getId());
        return dao.single();
    }

    private void assertOnly(Note expected) throws Exception {
        assertEquals(1, dao.list().size());
        assertEquals(expected.getId(), dao.list().get(0).getId());
        dao.clear();
    }

    @Test
    public void saveStampsCreatorOnANewEntityAndUpdaterOnASavedOne() throws Exception {
        Note note = new Note("text");
        dao.setActingID(4L);
        dao.save(note);
        assertEquals(4, stored(note).getCreatorID());
        assertEquals(note.getCreationDate().getTime(), stored(note).getCreationDate().getTime());
        // The first save stamps the creator and creation date but leaves the updater null.
        assertNull(note.getUpdaterID());
        dao.setActingID(5L);
        dao.save(note);
        // The creator stays 4 after the save as 5, which stamps only the updater.
        assertEquals(4, stored(note).getCreatorID());
        assertEquals(Long.valueOf(5), stored(note).getUpdaterID());
        assertEquals(note.getUpdateDate().getTime(), stored(note).getUpdateDate().getTime());
    }

    @Test
    public void logicalRemoveStampsRemover() throws Exception {
        Note note = new Note("text");
        dao.setActingID(4L);
        dao.save(note);
        dao.setActingID(6L);
        dao.remove(note, true);
        assertTrue(stored(note).isDeleted());
        assertEquals(Long.valueOf(6), stored(note).getRemoverID());
        assertEquals(note.getRemovalDate().getTime(), stored(note).getRemovalDate().getTime());
    }

    @Test
    public void auditFiltersNarrowTheList() throws Exception {
        Note first = new Note("first"), second = new Note("second"), third = new Note("third");
        dao.setActingID(1L);
        dao.save(first);
        // The pause gives first a creation date that neither other note shares, so that filter can
        // match first alone.
        Thread.sleep(5);
        dao.setActingID(2L);
        dao.save(second);
        dao.save(third);
        // Saving first again as 2 makes it the only note with updater 2, because second and third
        // were new when 2 saved them.
        dao.save(first);
        dao.setActingID(3L);
        dao.remove(third, true);
        // Each assertOnly clears the DAO, so each filter is checked alone: creator 1, updater 2
        // and their dates pick first, while remover 3 and the removal date pick third.
        dao.setFilterCreatorID(1);
        assertOnly(first);
        dao.setFilterCreationDate(first.getCreationDate());
        assertOnly(first);
        dao.setFilterUpdaterID(2L);
        assertOnly(first);
        dao.setFilterUpdateDate(first.getUpdateDate());
        assertOnly(first);
        dao.setFilterRemoverID(3L);
        assertOnly(third);
        dao.setFilterRemovalDate(third.getRemovalDate());
        assertOnly(third);
    }

    @Test
    public void aNullAuditIDFailsAndLeavesTheEntityUnchanged() throws Exception {
        Note note = new Note("text");
        try {
            dao.save(note);
            fail("no audit ID");
        } catch (NullPointerException expected) {
        }
        try {
            dao.remove(note, true);
            fail("no audit ID");
        } catch (NullPointerException expected) {
        }
        // Equality with a new Note shows neither failed call stamped a field before throwing.
        assertEquals(new Note("text"), note);
        assertTrue(dao.list().isEmpty());
    }

    @Test
    public void refusesAnEntityThatIsNotAuditable() throws Exception {
        dao.setActingID(1L);
        try {
            // The test treats a bare anonymous BasicEntity as not auditable and expects save to
            // reject it with InvalidClassException.
            dao.save(new BasicEntity() {
            });
            fail("not auditable");
        } catch (InvalidClassException expected) {
        }
    }

    @Test
    public void clearResetsTheAuditFieldsToTheirInitialValues() {
        Note note = new Note("text");
        note.setId(3L);
        note.setDeleted(true);
        note.setCreatorID(1);
        note.setCreationDate(new Date());
        note.setUpdaterID(2L);
        note.setUpdateDate(new Date());
        note.setRemoverID(3L);
        note.setRemovalDate(new Date());
        note.clear();
        // For the note to equal a new one, clear must reset every field set above, including id
        // and deleted.
        assertEquals(new Note(), note);
    }

}
