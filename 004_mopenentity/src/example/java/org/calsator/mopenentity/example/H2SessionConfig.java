package org.calsator.mopenentity.example;

import org.calsator.mopenentity.abstraction.SessionConfigAbstract;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Configuracao da sessao do chamador sobre uma SessionFactory do Hibernate com H2 em memoria. O
 * primeiro begin() abre uma sessao e uma transacao; os seguintes devolvem essa sessao ate que
 * finish() a feche.
 */
public class H2SessionConfig extends SessionConfigAbstract {

    private final SessionFactory factory;
    private Session session;

    /**
     * Construtor da classe.
     *
     * @param entityClasses Classes das entidades mapeadas
     */
    public H2SessionConfig(Class<?>... entityClasses) {
        Configuration configuration = new Configuration()
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:example")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop");
        for (Class<?> entityClass : entityClasses) {
            configuration.addAnnotatedClass(entityClass);
        }
        this.factory = configuration.buildSessionFactory();
    }

    @Override
    public Session begin() {
        if (this.session == null) {
            this.session = this.factory.openSession();
            this.session.beginTransaction();
        }
        return this.session;
    }

    @Override
    public void commit() {
        this.session.getTransaction().commit();
    }

    @Override
    public void rollback() {
        if (this.session != null && this.session.getTransaction().isActive()) {
            this.session.getTransaction().rollback();
        }
    }

    @Override
    public void finish() {
        if (this.session != null) {
            this.session.close();
            this.session = null;
        }
    }

    /**
     * Fecha a SessionFactory, o que apaga o banco em memoria.
     */
    public void close() {
        this.factory.close();
    }

}
