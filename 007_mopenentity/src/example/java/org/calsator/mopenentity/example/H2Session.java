package org.calsator.mopenentity.example;

import org.calsator.mopenentity.implementable.utils.Sessionable;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * The caller's {@link Sessionable} over a Hibernate SessionFactory on H2 in memory. The first
 * begin() opens a session and a transaction; later calls return that session until finish()
 * closes it.
 */
public class H2Session extends Sessionable
{

    private final SessionFactory factory;
    private Session session;

    public H2Session(Class<?>... entityClasses)
    {
        Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:example")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop");
        for (Class<?> entityClass : entityClasses)
        {
            configuration.addAnnotatedClass(entityClass);
        }
        factory = configuration.buildSessionFactory();
    }

    @Override
    public Session begin()
    {
        if (session == null)
        {
            session = factory.openSession();
            session.beginTransaction();
        }
        return session;
    }

    @Override
    public void commit()
    {
        session.getTransaction().commit();
    }

    @Override
    public void rollback()
    {
        if (session != null && session.getTransaction().isActive())
        {
            session.getTransaction().rollback();
        }
    }

    @Override
    public void finish()
    {
        if (session != null)
        {
            session.close();
            session = null;
        }
    }

    /**
     * Closes the factory, which drops the database.
     */
    @Override
    public void clear()
    {
        factory.close();
    }

}
