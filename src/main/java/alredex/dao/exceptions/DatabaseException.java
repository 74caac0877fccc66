/*
 * Checked exception the DAO layer throws, carrying only a message text, such as that of a wrapped
 * SQL error.
 */
package alredex.dao.exceptions;

public class DatabaseException extends Exception{

	private static final long serialVersionUID = -6689165809485807888L;
	
	public DatabaseException(){
		super();
	}
	
	public DatabaseException(String message){
		super(message);
	}
	
}
