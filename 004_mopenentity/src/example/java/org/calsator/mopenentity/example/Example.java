package org.calsator.mopenentity.example;

import org.calsator.mopenentity.abstraction.SessionConfigAbstract;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;

/**
 * Salva notas como Ann, altera uma como Bob, lista com ordem e criterio e remove uma logica e uma
 * fisicamente.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        H2SessionConfig config = new H2SessionConfig(Clerk.class, Note.class);
        // The constructor resets INSTANCE, so it is assigned afterwards.
        SessionConfigAbstract.INSTANCE = config;
        try {
            Clerk ann = new Clerk("Ann"), bob = new Clerk("Bob");
            persist(ann, bob);
            NoteDao asAnn = new NoteDao(ann), asBob = new NoteDao(bob);
            Note first = new Note("first"), second = new Note("second"), third = new Note("third");
            Note fourth = new Note("fourth");
            for (Note note : new Note[] { first, second, third, fourth }) {
                asAnn.save(note);
            }
            second.setText("second, edited");
            asBob.save(second);
            asBob.addOrder("text", true);
            asBob.addCriterion(Restrictions.like("text", "%i%"));
            print("with an i, by text descending", asBob);
            asBob.remove(third, true);
            asBob.remove(fourth, false);
            print("third removed logically, fourth physically", asBob);
        } finally {
            config.close();
        }
    }

    /**
     * Salva os auditores, que nenhum Dao daqui salva, em uma transacao.
     */
    public static void persist(Object... entities) {
        SessionConfigAbstract config = SessionConfigAbstract.INSTANCE;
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
        dao.clear();
    }

}
