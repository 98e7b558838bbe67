/*
 * Holds a note, its timestamp and a picture string for one AmscNetData record, with a final link
 * to that record.
 */
package com.ellelor.cloud.dao;

public class AmscNetData$CommentAMSC{
	public String Note;
	public long NoteTS;
	public String Pic;
	final AmscNetData parent;
	
	/**
	 * NoteTS is not assigned here, but a long field defaults to zero, so it starts the same as in
	 * CommentAMAL.
	 */
	public AmscNetData$CommentAMSC(AmscNetData data){
		parent = data;
		Note = new String();
		Pic = new String();
	}
	public String getNote() {
		return Note;
	}
	public long getNoteTS() {
		return NoteTS;
	}
	public String getPic() {
		return Pic;
	}
	public void setNote(String note) {
		Note = note;
	}
	public void setNoteTS(long noteTS) {
		NoteTS = noteTS;
	}
	public void setPic(String pic) {
		Pic = pic;
	}
}
