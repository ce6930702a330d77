/*
 * Tests AuditDao through NoteDao over a fresh in-memory SessionConfig for each test. It checks
 * that the audit ID set on the DAO is stored as creator, updater or remover together with a date,
 * and that a filter on each audit field narrows the list. It also checks that an entity which is
 * not auditable is refused with InvalidClassException, and that Note.clear() resets both the audit
 * and the basic fields.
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

	/**
	 * Clears the DAO's earlier filters and orders first, so only the id filter applies and
	 * single() returns that one row.
	 */
	private Note reloaded(Note note) throws Exception {
		dao.clear();
		dao.setFilterId(note.getId());
		return dao.single();
	}

	@Test
	public void stampsCreatorUpdaterAndRemoverAndStoresThem() throws Exception {
		Note note = new Note("audited");
		// The audit ID in force at save time decides who is stamped; here 5 becomes the creator.
		dao.setAuditID(5);
		dao.save(note);
		Note stored = reloaded(note);
		assertEquals(5, stored.getCreatorID());
		// Compares milliseconds rather than Date objects, so only the stored instant matters.
		assertEquals(note.getCreationDate().getTime(), stored.getCreationDate().getTime());
		assertNull(stored.getUpdaterID());

		dao.setAuditID(6);
		dao.save(note);
		stored = reloaded(note);
		assertEquals(5, stored.getCreatorID());
		assertEquals(Long.valueOf(6), stored.getUpdaterID());
		assertEquals(note.getUpdateDate().getTime(), stored.getUpdateDate().getTime());
		assertNull(stored.getRemoverID());

		dao.setAuditID(7);
		dao.remove(note, true);
		stored = reloaded(note);
		assertTrue(stored.isDeleted());
		assertEquals(Long.valueOf(7), stored.getRemoverID());
		assertEquals(note.getRemovalDate().getTime(), stored.getRemovalDate().getTime());
	}

	/**
	 * Clears after checking, so the next filter in the test is applied on its own.
	 */
	private void assertOnly(Note expected) throws Exception {
		assertEquals(1, dao.list().size());
		assertEquals(expected.getId(), dao.list().get(0).getId());
		dao.clear();
	}

	@Test
	public void auditFiltersNarrowTheList() throws Exception {
		Note first = new Note("first"), second = new Note("second"), third = new Note("third");
		dao.setAuditID(1);
		dao.save(first);
		// The pause gives first a creation date different from second and third, so filtering on
		// first's creation date matches only first.
		Thread.sleep(5);
		dao.setAuditID(2);
		dao.save(second);
		dao.save(third);
		// Saving first again as 2 makes it the only updated note; second and third were created by
		// 2, not updated, so an updater filter of 2 finds only first.
		dao.save(first);
		dao.setAuditID(3);
		dao.remove(third, true);
		dao.setFilterCreatorID(1);
		assertOnly(first);
		dao.setFilterCreationDate(first.getCreationDate());
		assertOnly(first);
		dao.setFilterUpdaterID(2L);
		assertOnly(first);
		dao.setFilterUpdateDate(first.getUpdateDate());
		assertOnly(first);
		// Removal filters still find third even though it is logically deleted, since removed rows
		// remain listed.
		dao.setFilterRemoverID(3L);
		assertOnly(third);
		dao.setFilterRemovalDate(third.getRemovalDate());
		assertOnly(third);
	}

	@Test
	public void refusesAnEntityThatIsNotAuditable() throws Exception {
		// An anonymous BasicEntity is LogicDeletable but carries no audit fields.
		BasicEntity plain = new BasicEntity() {
		};
		try {
			dao.save(plain);
			fail("not auditable");
		} catch (InvalidClassException expected) {
		}
		try {
			dao.remove(plain, true);
			fail("not auditable");
		} catch (InvalidClassException expected) {
		}
		assertTrue(dao.list().isEmpty());
	}

	@Test
	public void clearResetsAuditAndBasicFields() {
		Note note = new Note("text");
		note.setId(3L);
		note.setActive(false);
		note.setDeleted(true);
		note.setCreatorID(1);
		note.setCreationDate(new Date());
		note.setUpdaterID(2L);
		note.setUpdateDate(new Date());
		note.setRemoverID(3L);
		note.setRemovalDate(new Date());
		note.clear();
		// Comparing with a freshly constructed Note requires every reset field to be back at its
		// constructor default.
		assertEquals(new Note(), note);
	}

}
