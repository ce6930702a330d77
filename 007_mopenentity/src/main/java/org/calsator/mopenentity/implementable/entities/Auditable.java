package org.calsator.mopenentity.implementable.entities;

import java.util.Date;

import org.calsator.mopenentity.implementable.utils.Auditor;

/**
 * Prepares one entity to be auditable, using some fields to register and to
 * specify audition properties
 * 
 * @see Entitable
 */
public interface Auditable extends Entitable
{

    /**
     * Property names for criteria and orders. They must match the mapped property names of the
     * implementing entity, or Hibernate cannot resolve them. The creator pair is set once when the
     * entity is created and is not changed afterwards.
     */
    String CREATOR_AUDITOR = "creatorAuditor";
    /**
     * CREATE_DATE names a Date property, so criteria on it take Date values, for example
     * Restrictions.ge(CREATE_DATE, someDate).
     */
    String CREATE_DATE = "createDate";
    /**
     * The updater pair is refreshed on every relevant change. For example, addOrder(UPDATE_DATE,
     * true) lists the most recently updated entities first.
     */
    String UPDATER_AUDITOR = "updaterAuditor";
    /**
     * save() runs saveOrUpdate without touching these fields, so the update pair reflects only
     * what the caller sets before saving.
     */
    String UPDATE_DATE = "updateDate";
    /**
     * The remover pair records who removed the entity and when. Per the getter contract,
     * removeDate stays null when the removal was not logical. Neither remove path in RemoveDao
     * sets these fields, so callers must set them before remove(entity, true) if they are wanted.
     */
    String REMOVER_AUDITOR = "removerAuditor";
    String REMOVE_DATE = "removeDate";

    /**
     * Provides the {@link Auditor}
     * (reference) which was responsible for creating the {@link Entitable}
     * entity.
     * 
     * @return the reference for the {@link Auditor}
     */
    Auditor getCreatorAuditor();

    /**
     * Defines the {@link Auditor}
     * (reference) which created the current {@link Entitable} entity.
     * <br/><br/>
     * <b>Important:</b> This method historically is setted when one entity is
     * created, and after, is not changed any more.
     * 
     * @param creatorAuditor
     */
    void setCreateAuditor(Auditor creatorAuditor);

    /**
     * Provides the instant ({@code Date}) the entity was created.
     * <br/><br/>
     * <b>Important:</b> This method historically is setted when the entity is
     * created, and after, it is not changed any more.
     * 
     * @return the {@code Date} which corresponds to the instant the entity was
     * created
     */
    Date getCreateDate();

    /**
     * Defines the instant ({@code Date}) the entity was created.
     * <br/><br/>
     * <b>Important:</b> This method historically is setted when the entity is
     * created, and after, it is not changed any more. For that, it is scheduled
     * to be jointly called with the method {@link #setCreateAuditor(Auditor)
     * }
     * 
     * @param createDate the {@code Date} which corresponds to the instant the
     * entity was created
     */
    void setCreateDate(Date createDate);

    /**
     * Provides the {@link Auditor}
     * (reference) which was responsible for updating the {@link Entitable}
     * entity.
     * <br/><br/>
     * The update of this reference occurs every time the entity is changed in
     * some relevant stage on its lifecycle.
     * 
     * @return the reference for the {@link Auditor} who was responsible for
     * last update
     */
    Auditor getUpdaterAuditor();

    /**
     * Defines the 
     * {@link Auditor} responsible for
     * updating the current {@link Entitable} entity.
     * <br/><br/>
     * The update of this reference occurs every time the entity is changed in
     * some relevant stage on its lifecycle.
     * 
     * @param updaterAuditor
     */
    void setUpdaterAuditor(Auditor updaterAuditor);

    /**
     * Provides the instant ({@code Date}) the entity was last updated.
     * <br/><br/>
     * The update of this instant occurs every time the entity is changed in some
     * relevant stage on its lifecycle.
     * <br/><br/>
     * For that, it is scheduled to be jointly called with the method
     * {@link #setUpdaterAuditor(Auditor) }
     * 
     * @return the {@code Date} which corresponds to the instant the entity was
     * last updated
     */
    Date getUpdateDate();

    /**
     * Defines the instant ({@code Date}) the entity was last updated.
     * <br/><br/>
     * The update of this instant occurs every time the entity is changed in some
     * relevant stage on its lifecycle.
     * <br/><br/>
     * For that, it is scheduled to be jointly called with the method
     * {@link #setUpdaterAuditor(Auditor) }
     * 
     * @param updateDate
     */
    void setUpdateDate(Date updateDate);

    /**
     * Provides the {@link Auditor}
     * (reference) which was responsible for removing the {@link Entitable}
     * entity.
     * <br/><br/>
     * It is important to remark that the removing of one entity can be logically
     * done or not, therefore this information is not determined by this entry.
     * 
     * @return the reference for the {@link Auditor} who was responsible for
     * removing the entity
     */
    Auditor getRemoverAuditor();

    /**
     * Defines the 
     * {@link Auditor} (reference)
     * which is responsible for removing the current {@link Entitable} entity.
     * <br/><br/>
     * It is important to remark that the removing of one entity can be logically
     * done or not, therefore this information is not determined by this entry.
     * 
     * @param removerAuditor
     */
    void setRemoverAuditor(Auditor removerAuditor);

    /**
     * Get the instant ({@code Date}) the entity was removed.
     * <br/><br/>
     * It is important to remark that the removing of an entity can be logically
     * done or not, therefore this information is not determined by this entry.
     * <br/><br/>
     * If the removing is not a logic removing, then the {@code removeDate} is
     * {@code null} scheduled to be jointly called with the method
     * {@link #setRemoverAuditor(Auditor) }
     * 
     * @return the {@code Date} which corresponds to the instant of the removing
     * of the entity or null if the removing was not logical
     */
    Date getRemoveDate();

    /**
     * Set the instant ({@code Date}) the entity was removed.
     * <br/><br/>
     * It is important to remark that the removing of an entity can be logically
     * done or not, therefore this information is not determined by this entry.
     * <br/><br/>
     * If the removing is not a logic removing, then the {@code removeDate} is
     * {@code null} scheduled to be jointly called with the method
     * {@link #setRemoverAuditor(Auditor) }
     * 
     * @param removeDate
     */
    void setRemoveDate(Date removeDate);

}
