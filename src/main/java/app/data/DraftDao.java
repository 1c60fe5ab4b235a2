package app.data;

/**
 * Declares nothing; insert, delete, update and getDraftById exist only on DraftDaoImpl.
 */
public interface DraftDao {
}
