package org.calsator.mopenentity.example;

import java.util.List;

/**
 * Saves notes as one ID, updates one as another, removes one logically and one physically, then
 * lists with a filter, an audit filter and an order.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		SessionConfig config = new SessionConfig(Note.class);
		try {
			NoteDao dao = new NoteDao(config);
			dao.setAuditID(1);
			Note first = new Note("first"), second = new Note("second");
			Note third = new Note("third"), fourth = new Note("fourth");
			for (Note note : new Note[] { first, second, third, fourth }) {
				dao.save(note);
			}
			print("saved as 1:", dao.list());
			dao.setAuditID(2);
			second.setRemarks("second, edited");
			dao.save(second);
			dao.remove(third, true);
			dao.remove(fourth, false);
			print("updated, removed logically and physically as 2:", dao.list());
			dao.setFilterDeleted(false);
			dao.setFilterCreatorID(1);
			dao.addOrder("remarks", true);
			print("not deleted, created by 1, by remarks descending:", dao.list());
		} finally {
			config.close();
		}
	}

	private static void print(String title, List<Note> notes) {
		System.out.println(title);
		for (Note note : notes) {
			System.out.println("  " + note);
		}
	}

}
