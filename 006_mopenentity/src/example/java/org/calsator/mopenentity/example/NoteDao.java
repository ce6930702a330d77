/*
 * Binds the audited DAO to Note and passes the caller's session config through.
 */
package org.calsator.mopenentity.example;

import org.calsator.mopenentity.configuration.SessionConfigAbstract;
import org.calsator.mopenentity.dao.AuditDao;

/**
 * The caller's DAO for notes.
 */
public class NoteDao extends AuditDao<Note> {

	public NoteDao(SessionConfigAbstract sessionConfig) {
		super(Note.class, sessionConfig);
	}

}
