package org.calsator.mopenentity.example;

import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.calsator.mopenentity.entity.ComplexEntity_;
import org.calsator.mopenentity.entity.SimpleEntity_;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Saves notes with different flags and remarks, then lists them with typed criteria queries on
 * the static metamodel.
 */
public class Example {

	public static void main(String[] args) {
		try (SessionFactory factory = factory(); Session session = factory.openSession()) {
			session.beginTransaction();
			session.save(new Note("draft", true, false));
			session.save(new Note("final", true, false));
			session.save(new Note("old", false, false));
			session.save(new Note("gone", true, true));
			session.getTransaction().commit();
			System.out.println("all: " + list(session, false));
			System.out.println("active, not deleted, by id descending: " + list(session, true));
		}
	}

	/**
	 * A factory on H2 in memory for notes, with the schema made at start.
	 */
	public static SessionFactory factory() {
		return new Configuration()
				.setProperty("hibernate.connection.url", "jdbc:h2:mem:example")
				.setProperty("hibernate.hbm2ddl.auto", "create-drop")
				.addAnnotatedClass(Note.class)
				.buildSessionFactory();
	}

	/**
	 * All notes by id or, when activeOnly, the active ones not deleted, by id descending.
	 */
	public static List<Note> list(Session session, boolean activeOnly) {
		CriteriaBuilder builder = session.getCriteriaBuilder();
		CriteriaQuery<Note> query = builder.createQuery(Note.class);
		Root<Note> root = query.from(Note.class);
		query.select(root);
		if (activeOnly) {
			query.where(builder.isTrue(root.get(ComplexEntity_.active)),
					builder.isFalse(root.get(ComplexEntity_.deleted)))
					.orderBy(builder.desc(root.get(SimpleEntity_.id)));
		} else {
			query.orderBy(builder.asc(root.get(SimpleEntity_.id)));
		}
		return session.createQuery(query).getResultList();
	}

}
