package org.calsator.mopenentity.abstraction;

import java.io.Serializable;

import org.hibernate.Session;

/**
 * Classe abstrata de implementacao da configuracao da sessao do hibernate.
 */
public abstract class SessionConfigAbstract implements Serializable {

    /**
     * Classe de configuracao especifica.
     */
    public static SessionConfigAbstract INSTANCE;

    /**
     * Construtor padrao.
     */
    protected SessionConfigAbstract() {
        // Constructing any subclass resets INSTANCE to null, so the subclass must assign INSTANCE
        // afterwards. Every DAO reads INSTANCE on each call, so it must be set before any list,
        // save or remove.
        SessionConfigAbstract.INSTANCE = null;
    }

    /**
     * Metodo para abertura da sessao.
     *
     * @return Session Sessao criada
     */
    public abstract Session begin();

    /**
     * Metodo para confirmação da transacao.
     */
    public abstract void commit();

    /**
     * Metodo para voltar o estado da transacao.
     */
    public abstract void rollback();

    /**
     * Metodo para finalizar a transacao.
     */
    public abstract void finish();

}
