/*
 * Demonstrates an AuditDao whose auditor is a plain Long set on the DAO before each step. Three
 * notes are saved as ID 1, then ID 2 edits one and removes another logically. The notes are
 * printed unfiltered, then filtered by updater and by remover.
 */
package org.calsator.mopenentity.example;

import java.util.List;

/**
 * Saves notes as one ID, updates one and removes one logically as another, then lists them by the
 * audit filters.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        SessionConfig config = new SessionConfig(Note.class);
        try {
            NoteDao dao = new NoteDao(config);
            dao.setActingID(1L);
            Note first = new Note("first"), second = new Note("second"), third = new Note("third");
            for (Note note : new Note[] { first, second, third }) {
                dao.save(note);
            }
            print("saved as 1:", dao.list());
            dao.setActingID(2L);
            second.setRemarks("second, edited");
            dao.save(second);
            dao.remove(third, true);
            print("all, after 2 updated one and removed one logically:", dao.list());
            dao.setFilterUpdaterID(2L);
            print("updated by 2:", dao.list());
            // Called between the two filters so the remover listing is not also narrowed by the
            // updater filter set above.
            dao.clear();
            dao.setFilterRemoverID(2L);
            print("removed by 2:", dao.list());
        } finally {
            config.close();
        }
    }

    private static void print(String title, List<Note> notes) {
        System.out.println(title);
        for (Note note : notes) {
            System.out.println("  " + note);
        }
    }

}
