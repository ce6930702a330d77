package org.calsator.mopenentity.example;

import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.AuditDao;
import org.calsator.mopenentity.implementable.entities.Auditable;

/**
 * The caller's DAO for notes: it records the ID of the one acting now.
 */
public class NoteDao extends AuditDao<Note> {

    private Long actingID;

    public NoteDao(SessionConfigAbstract sessionConfig) {
        super(Note.class, sessionConfig);
    }

    public void setActingID(Long actingID) {
        this.actingID = actingID;
    }

    @Override
    public Long getAuditID(Auditable audit) {
        return actingID;
    }

}
