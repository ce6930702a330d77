/*
 * Wraps the inherited save and remove operations so that each one first stamps the entity with the
 * auditor given at construction and the current time. Saving picks create or update stamps by
 * whether the entity id is still null, then hands off to the inherited save. Logical removal
 * stamps remover fields before the inherited removal flags the entity deleted. Non-Auditable
 * entities are rejected on save and logical removal, but not on physical removal.
 */
package org.calsator.mopenentity.dao;

import java.util.Calendar;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.exception.ConstraintViolationException;
import org.calsator.mopenentity.implementable.entities.Auditable;
import org.calsator.mopenentity.implementable.entities.Entitable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;
import org.calsator.mopenentity.implementable.utils.Auditor;

/**
 * Classe utilizada para auditar todas as operacoes de acao com banco de dados em uma determinada classe Dao.
 *
 * @param <E> Tipo Generico da Classe filha.
 */
public abstract class AuditDao<E> extends BasicDao<E> {

    /**
     * Written into every entity this instance saves or logically removes, and also compared in
     * equals and hashCode.
     */
    private final Auditor auditor;

    /**
     * Construtor da classe.
     *
     * @param entityClass Classe da entidade que vai ser gerenciada pelo Dao
     * @param auditor Auditor das atividades.
     */
    public AuditDao(Class<?> entityClass, Auditor auditor) {
        super(entityClass);
        this.auditor = auditor;
    }

    @Override
    public boolean save(Entitable entity) throws HibernateException, Exception {
        if (entity instanceof Auditable) {
            Auditable audit = (Auditable) entity;

            // A null id means the entity is not persisted yet, so it gets create fields; otherwise
            // only the updater fields change.
            if (audit.getId() == null) {
                audit.setCreateAuditor(this.auditor);
                audit.setCreateDate(Calendar.getInstance().getTime());
            } else {
                audit.setUpdaterAuditor(this.auditor);
                audit.setUpdateDate(Calendar.getInstance().getTime());
            }

            return super.save(entity);
        } else {
            // Thrown before any session is opened, so nothing reaches the database.
            throw new Exception("Auditor not found!");
        }
    }

    @Override
    public boolean remove(LogicDeletable entity, boolean logical) throws ConstraintViolationException, HibernateException, Exception {
        // Physical removal skips stamping and the Auditable check.
        if (logical) {
            if (entity instanceof Auditable) {
                Auditable audit = (Auditable) entity;

                audit.setRemoverAuditor(this.auditor);
                audit.setRemoveDate(Calendar.getInstance().getTime());

                // The inherited path saves through its own SaveDao rather than this class's save,
                // so the update fields are left untouched.
                return super.remove(entity, logical);
            } else {
                throw new Exception("Auditor not found!");
            }
        } else {
            return super.remove(entity, logical);
        }
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // With a null auditor this step gives 79*3+0 = 237.
        hash = 79 * hash + Objects.hashCode(this.auditor);
        hash = 79 * hash + super.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final AuditDao<?> other = (AuditDao<?>) obj;
        if (!Objects.equals(this.auditor, other.auditor)) {
            return false;
        }
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return super.toString();
    }
    
}
