/*
 * Note entity that is auditable and can be deleted logically. For creation, last update and
 * removal it holds the acting Clerk and the date. The auditor fields are declared by the Auditor
 * interface, so each ManyToOne names Clerk as the mapped target. The accessors only store and
 * return what they are given, and clear returns every field, id included, to the values of new
 * Note().
 */
package org.calsator.mopenentity.example;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.calsator.mopenentity.implementable.entities.Auditable;
import org.calsator.mopenentity.implementable.entities.LogicDeletable;
import org.calsator.mopenentity.implementable.utils.Auditor;

/**
 * Entidade do chamador, auditada por Clerk com os nomes de propriedade das constantes de Auditable.
 */
@Entity
public class Note implements Auditable, LogicDeletable {

    @Id
    @GeneratedValue
    private Long id;
    /**
     * The example orders by this field and matches it with a like criterion, so a null text fails
     * that like match.
     */
    private String text;
    private boolean deleted;
    /**
     * targetEntity is required because the declared type is the Auditor interface, which cannot
     * itself be mapped as an entity.
     */
    @ManyToOne(targetEntity = Clerk.class)
    private Auditor creatorAuditor;
    private Date createDate;
    @ManyToOne(targetEntity = Clerk.class)
    private Auditor updaterAuditor;
    private Date updateDate;
    @ManyToOne(targetEntity = Clerk.class)
    private Auditor removerAuditor;
    private Date removeDate;

    public Note() {
    }

    public Note(String text) {
        this.text = text;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean isDeleted() {
        return this.deleted;
    }

    @Override
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public Auditor getCreatorAuditor() {
        return this.creatorAuditor;
    }

    @Override
    public void setCreateAuditor(Auditor creatorAuditor) {
        this.creatorAuditor = creatorAuditor;
    }

    @Override
    public Date getCreateDate() {
        return this.createDate;
    }

    @Override
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public Auditor getUpdaterAuditor() {
        return this.updaterAuditor;
    }

    @Override
    public void setUpdaterAuditor(Auditor updaterAuditor) {
        this.updaterAuditor = updaterAuditor;
    }

    @Override
    public Date getUpdateDate() {
        return this.updateDate;
    }

    @Override
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public Auditor getRemoverAuditor() {
        return this.removerAuditor;
    }

    @Override
    public void setRemoverAuditor(Auditor removerAuditor) {
        this.removerAuditor = removerAuditor;
    }

    @Override
    public Date getRemoveDate() {
        return this.removeDate;
    }

    @Override
    public void setRemoveDate(Date removeDate) {
        this.removeDate = removeDate;
    }

    @Override
    public void clear() {
        // The id is cleared along with the data, so nothing of a previously loaded row stays in
        // the object.
        this.id = null;
        this.text = null;
        this.deleted = false;
        this.creatorAuditor = this.updaterAuditor = this.removerAuditor = null;
        this.createDate = this.updateDate = this.removeDate = null;
    }

    @Override
    public String toString() {
        // For a new Note("first") this gives "#null first        deleted=false created by null at
        // null, ...". %-12s pads the text to twelve columns, %-5s pads true to match false, and
        // %tT prints only the time of day.
        return String.format("#%d %-12s deleted=%-5s created by %s at %tT, updated by %s at %tT, removed by %s at %tT",
                this.id, this.text, this.deleted, this.creatorAuditor, this.createDate, this.updaterAuditor,
                this.updateDate, this.removerAuditor, this.removeDate);
    }

}
