package org.calsator.mopenentity.example;

import java.util.Date;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Saves two clerks and a note created by one and updated by the other, then reloads the note in a
 * new session.
 */
public class Example {

  public static void main(String[] args) {
    try (SessionFactory factory = factory()) {
      Clerk ann = new Clerk("Ann"), bob = new Clerk("Bob");
      Note note = new Note();
      note.setText("draft");
      note.setCreateAuditor(ann);
      note.setCreateDate(new Date());
      save(factory, ann, bob, note);
      System.out.println("saved:    " + note);
      note.setText("final");
      note.setUpdaterAuditor(bob);
      note.setUpdateDate(new Date());
      save(factory, note);
      try (Session session = factory.openSession()) {
        System.out.println("reloaded: " + session.get(Note.class, note.getId()));
      }
    }
  }

  /**
   * A factory on H2 in memory for the two entities, with the schema made at start.
   */
  public static SessionFactory factory() {
    return new Configuration()
        .setProperty("hibernate.connection.url", "jdbc:h2:mem:example")
        .setProperty("hibernate.hbm2ddl.auto", "create-drop")
        .addAnnotatedClass(Clerk.class)
        .addAnnotatedClass(Note.class)
        .buildSessionFactory();
  }

  /**
   * Saves or updates the entities in one transaction of a new session.
   */
  public static void save(SessionFactory factory, Object... entities) {
    try (Session session = factory.openSession()) {
      session.beginTransaction();
      for (Object entity : entities) {
        session.saveOrUpdate(entity);
      }
      session.getTransaction().commit();
    }
  }

}
