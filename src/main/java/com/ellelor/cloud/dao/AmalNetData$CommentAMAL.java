/*
 * Holds a note, its timestamp and a picture string for one AmalNetData record, with a final link
 * to that record set by the constructor.
 */
package com.ellelor.cloud.dao;

public class AmalNetData$CommentAMAL{
	public String Note;
	public long NoteTS;
	public String Pic;
	final AmalNetData parent;
	
	/**
	 * Every field starts non-null: both strings empty and NoteTS zero.
	 */
	public AmalNetData$CommentAMAL(AmalNetData data){
		parent = data;
		Note = new String();
		NoteTS = 0;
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
