package org.calsator.mopenentity.implementable;

import java.io.Serializable;

/**
 * Represents whoever performs a change. AuditDao writes it into the audit fields and compares it
 * in equals.
 */
public interface Auditor extends Serializable {
    /** Este objecto deve incluir todos quantos os campos necessários
     *  de forma a representar o fator de auditoria implementado.
     */
}
