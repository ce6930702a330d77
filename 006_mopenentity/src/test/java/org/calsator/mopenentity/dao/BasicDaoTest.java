/*
 * Tests BasicDao through NoteDao over a fresh in-memory SessionConfig for each test. It covers
 * orders, the filters on id, active, deleted and remarks, single(), and logical versus physical
 * removal.
 */
package org.calsator.mopenentity.dao;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.calsator.mopenentity.example.Note;
import org.calsator.mopenentity.example.NoteDao;
import org.calsator.mopenentity.example.SessionConfig;
import org.hibernate.HibernateException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BasicDaoTest {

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
	 * The active flag is set before saving, so the stored row carries it.
	 */
	private Note saved(String remarks, boolean active) throws Exception {
		Note note = new Note(remarks);
		note.setActive(active);
		dao.save(note);
		return note;
	}

	/**
	 * Compares the remarks in list order, so a wrong sort fails the assertion.
	 */
	private void assertListed(String... remarks) throws Exception {
		List<String> listed = new ArrayList<>();
		for (Note note : dao.list()) {
			listed.add(note.getRemarks());
		}
		assertEquals(Arrays.asList(remarks), listed);
	}

	@Test
	public void listsWithOrdersAndSingleUntilCleared() throws Exception {
		saved("b", true);
		saved("a", true);
		saved("c", true);
		dao.addOrder("remarks");
		assertListed("a", "b", "c");
		dao.clear();
		dao.addOrder("remarks", true);
		assertListed("c", "b", "a");
		// The descending order is still set when the filter is added; filters and orders combine
		// until clear().
		dao.setFilterRemarks("b");
		assertListed("b");
		assertEquals("b", dao.single().getRemarks());
		dao.clear();
		dao.setFilterRemarks("none");
		assertNull(dao.single());
		dao.clear();
		// With no filter left, all three rows match, so single() below must throw.
		assertEquals(3, dao.list().size());
		try {
			dao.single();
			fail("three rows match");
		} catch (HibernateException expected) {
		}
	}

	@Test
	public void eachFilterNarrowsTheList() throws Exception {
		Note plain = saved("plain", true);
		saved("inactive", false);
		// "gone" is logically removed, so only the deleted=true filter lists it.
		dao.remove(saved("gone", true), true);
		dao.setFilterId(plain.getId());
		assertListed("plain");
		dao.clear();
		// "plain" and "gone" are both active, so the active=false filter leaves only "inactive".
		dao.setFilterActive(false);
		assertListed("inactive");
		dao.clear();
		dao.setFilterDeleted(true);
		assertListed("gone");
		dao.clear();
		dao.setFilterRemarks("inactive");
		assertListed("inactive");
	}

	@Test
	public void logicalRemoveKeepsTheRowAndPhysicalRemoveDeletesIt() throws Exception {
		Note kept = saved("kept", true), deleted = saved("deleted", true);
		assertTrue(dao.remove(kept, true));
		assertTrue(dao.remove(deleted, false));
		// Orders by id so the listing is deterministic.
		dao.addOrder("id");
		List<Note> notes = dao.list();
		assertEquals(1, notes.size());
		assertEquals(kept.getId(), notes.get(0).getId());
		assertTrue(notes.get(0).isDeleted());
	}

}
