/*
 * Auditor entity whose id is generated on save and whose toString yields just the name, so a
 * printed note shows each clerk by name.
 */
package org.calsator.mopenentity.example;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.calsator.mopenentity.implementable.utils.Auditor;

/**
 * Auditor do chamador: quem cria, altera ou remove uma nota.
 */
@Entity
public class Clerk implements Auditor {

    @Id
    @GeneratedValue
    private Long id;
    private String name;

    public Clerk() {
    }

    public Clerk(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
