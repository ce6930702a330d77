package org.calsator.mopenentity.example;

import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.AuditDao;
import org.calsator.mopenentity.implementable.Auditor;

/**
 * The caller's DAO for notes, stamping the auditor it is made for.
 */
public class NoteDao extends AuditDao<Note> {

    public NoteDao(Auditor auditor, SessionConfigAbstract sessionConfig) {
        super(Note.class, auditor, sessionConfig);
    }
}
