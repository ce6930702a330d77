package org.calsator.mopenentity.example;

import org.calsator.mopenentity.dao.AuditDao;
import org.calsator.mopenentity.implementable.utils.Auditor;

/**
 * Dao do chamador para notas, auditado pelo auditor informado.
 */
public class NoteDao extends AuditDao<Note> {

    public NoteDao(Auditor auditor) {
        super(Note.class, auditor);
    }

}
