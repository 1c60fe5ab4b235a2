/*
 * Declares no methods; MusicDaoImpl implements it and adds its own insert.
 */
package app.data;

public interface MusicDao {
}
