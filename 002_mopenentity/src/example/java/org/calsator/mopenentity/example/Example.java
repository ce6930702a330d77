/*
 * Demonstrates AuditDao with two persisted clerks, each given its own NoteDao over one
 * configuration. Notes are saved through one DAO, then edited and logically removed through the
 * other, which stamps the matching audit fields. Each listing adds one audit filter, taking its
 * value from a stamped note, and print clears the DAO after every listing.
 */
package org.calsator.mopenentity.example;

import org.hibernate.Session;

/**
 * Saves notes as Ann, updates one and removes one logically as Bob, then lists them by each audit
 * filter.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        SessionConfig config = new SessionConfig(Clerk.class, Note.class);
        try {
            Clerk ann = new Clerk("Ann"), bob = new Clerk("Bob");
            // The clerks must exist before any note is saved, because each note's auditor fields
            // refer to them.
            persist(config, ann, bob);
            NoteDao asAnn = new NoteDao(ann, config), asBob = new NoteDao(bob, config);
            Note first = new Note("first"), second = new Note("second"), third = new Note("third");
            for (Note note : new Note[] { first, second, third }) {
                asAnn.save(note);
            }
            second.setText("second, edited");
            asBob.save(second);
            asBob.remove(third, true);
            print("all", asBob);
            asBob.setFilterCreateAuditor(ann);
            print("created by Ann", asBob);
            // The filter value is the date that save stamped on the first note, so at least that
            // note matches.
            asBob.setFilterCreateDate(first.getCreateDate());
            print("created when the first was", asBob);
            asBob.setFilterUpdaterAuditor(bob);
            print("updated by Bob", asBob);
            asBob.setFilterUpdateDate(second.getUpdateDate());
            print("updated when the second was", asBob);
            asBob.setFilterRemoverAuditor(bob);
            print("removed by Bob", asBob);
            asBob.setFilterRemoveDate(third.getRemoveDate());
            print("removed when the third was", asBob);
        } finally {
            config.close();
        }
    }

    /**
     * Saves the auditors, which no DAO here saves, in one transaction.
     */
    public static void persist(SessionConfig config, Object... entities) {
        // begin, the saves, commit and finish must run in this order, ending the transaction
        // before the session is closed.
        Session session = config.begin();
        for (Object entity : entities) {
            session.save(entity);
        }
        config.commit();
        config.finish();
    }

    private static void print(String title, NoteDao dao) throws Exception {
        System.out.println(title + ":");
        for (Note note : dao.list()) {
            System.out.println("  " + note);
        }
        // Clearing after every listing keeps the next one from inheriting this filter.
        dao.clear();
    }
}
