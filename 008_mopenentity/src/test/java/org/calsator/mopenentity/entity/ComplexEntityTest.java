/*
 * Stores four notes with differing active and deleted flags, then checks that the fields survive a
 * reload through Hibernate and that Example.list selects the expected rows. Each test builds a
 * fresh session factory in setUp and closes it in tearDown.
 */
package org.calsator.mopenentity.entity;

import static org.junit.Assert.*;

import java.util.List;

import org.calsator.mopenentity.example.Example;
import org.calsator.mopenentity.example.Note;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ComplexEntityTest {

	private SessionFactory factory;
	/**
	 * These instances get their ids assigned on save, so the tests look rows up through getId().
	 */
	private final Note draft = new Note("draft", true, false), old = new Note("old", false, false);
	private final Note gone = new Note("gone", true, true), last = new Note("last", true, false);

	@Before
	public void setUp() {
		factory = Example.factory();
		try (Session session = factory.openSession()) {
			// All four saves commit together in one transaction before any test body runs.
			session.beginTransaction();
			for (Note note : new Note[] { draft, old, gone, last }) {
				session.save(note);
			}
			session.getTransaction().commit();
		}
	}

	@After
	public void tearDown() {
		factory.close();
	}

	@Test
	public void storesTheFields() {
		try (Session session = factory.openSession()) {
			// gone is both active and deleted, so true must persist for both flags.
			Note stored = session.get(Note.class, gone.getId());
			assertEquals("gone", stored.getRemarks());
			assertTrue(stored.isActive());
			assertTrue(stored.isDeleted());
			assertFalse(session.get(Note.class, old.getId()).isActive());
		}
	}

	@Test
	public void fillsTheMetamodelForQueriesThatMatchExactly() {
		assertNotNull(SimpleEntity_.id);
		assertNotNull(ComplexEntity_.active);
		assertNotNull(ComplexEntity_.deleted);
		assertNotNull(ComplexEntity_.remarks);
		try (Session session = factory.openSession()) {
			// Only draft and last are active and not deleted, and the expected order is last, then
			// draft.
			List<Note> active = Example.list(session, true);
			assertEquals(2, active.size());
			assertEquals(last.getId(), active.get(0).getId());
			assertEquals(draft.getId(), active.get(1).getId());
			// With false, all four notes are expected, including the inactive and deleted ones.
			assertEquals(4, Example.list(session, false).size());
		}
	}

}
