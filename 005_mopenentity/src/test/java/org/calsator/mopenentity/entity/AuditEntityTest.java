/*
 * Tests AuditEntity through Note. One test saves all six audit fields with Example.save and reads
 * them back through a new H2 session. The other checks that equals and hashCode tell two notes
 * apart when exactly one audit field or the id differs.
 */
package org.calsator.mopenentity.entity;

import static org.junit.Assert.*;

import java.util.Date;

import org.calsator.mopenentity.example.Clerk;
import org.calsator.mopenentity.example.Example;
import org.calsator.mopenentity.example.Note;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Test;

public class AuditEntityTest {

  /**
   * The clerk is given a fixed id but is never persisted; BaseEntity equality compares only the
   * class and the id, so two such clerks with the same id are equal.
   */
  private static Clerk clerk(long id) {
    Clerk clerk = new Clerk("clerk " + id);
    clerk.setId(id);
    return clerk;
  }

  /**
   * The three dates are offset by 0, 1 and 2 ms so they differ; for example, time 1000000 gives
   * 1000000, 1000001 and 1000002, as asserted below.
   */
  private static Note audited(Clerk creator, Clerk updater, Clerk remover, long time) {
    Note note = new Note();
    note.setCreateAuditor(creator);
    note.setCreateDate(new Date(time));
    note.setUpdaterAuditor(updater);
    note.setUpdateDate(new Date(time + 1));
    note.setRemoverAuditor(remover);
    note.setRemoveDate(new Date(time + 2));
    return note;
  }

  @Test
  public void storesTheSixAuditFields() {
    try (SessionFactory factory = Example.factory()) {
      Clerk ann = new Clerk("Ann"), bob = new Clerk("Bob"), cid = new Clerk("Cid");
      Note note = audited(ann, bob, cid, 1000000L);
      // The clerks are listed before the note, so they are saved first in the same transaction.
      Example.save(factory, ann, bob, cid, note);
      try (Session session = factory.openSession()) {
        // Example.save has already closed its session, so this new session reads the note back
        // from the database.
        Note stored = session.get(Note.class, note.getId());
        assertEquals(ann.getId(), stored.getCreatorAuditor().getId());
        assertEquals(bob.getId(), stored.getUpdaterAuditor().getId());
        assertEquals(cid.getId(), stored.getRemoverAuditor().getId());
        assertEquals(1000000L, stored.getCreateDate().getTime());
        assertEquals(1000001L, stored.getUpdateDate().getTime());
        assertEquals(1000002L, stored.getRemoveDate().getTime());
      }
    }
  }

  @Test
  public void equalsAndHashCodeCoverEveryAuditFieldAndTheId() {
    // Both notes are built from separate clerk objects with equal ids, so they must be equal and
    // share a hash code.
    Note note = audited(clerk(1), clerk(2), clerk(3), 0L);
    Note same = audited(clerk(1), clerk(2), clerk(3), 0L);
    assertEquals(note, same);
    assertEquals(note.hashCode(), same.hashCode());
    // Seven copies of the note: indexes 0 to 5 each change one audit field, and index 6 changes
    // the id.
    Note[] others = new Note[7];
    for (int field = 0; field < others.length; field++) {
      others[field] = audited(clerk(1), clerk(2), clerk(3), 0L);
    }
    others[0].setCreateAuditor(clerk(9));
    others[1].setCreateDate(new Date(9));
    others[2].setUpdaterAuditor(clerk(9));
    others[3].setUpdateDate(new Date(9));
    others[4].setRemoverAuditor(clerk(9));
    others[5].setRemoveDate(new Date(9));
    others[6].setId(9L);
    for (Note other : others) {
      assertNotEquals(note, other);
      // This also requires the hash codes to differ, so hashCode must mix in every audit field and
      // the id, not only equals.
      assertNotEquals(note.hashCode(), other.hashCode());
    }
  }

}
