/*
 * Keeps uid and password pairs in a local SQLite table named login, created on first open through
 * SQLiteOpenHelper. Each operation takes a DatabaseOperations instance and works on that helper's
 * database rather than on this one.
 */
package evdefen.uddeshah16;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import evdefen.uddeshah16.TableData.TableInfo;

public class DatabaseOperations extends SQLiteOpenHelper

{
    public static final int database_version = 1;
    /**
     * Run once by onCreate when the database does not exist yet; there is no key or uniqueness
     * constraint, so inserting one uid twice stores two rows.
     */
    public String CREATE_QUERY = "CREATE TABLE login(uid TEXT, pass TEXT);";
    public DatabaseOperations(Context context)
    {
        super(context, TableInfo.DATABASE_NAME,null,database_version);
        Log.d("Database Operations","DATABASE SUCCESSFULLY CREATED");
    }
    @Override
    public void onCreate(SQLiteDatabase sdb)
    {
        sdb.execSQL(CREATE_QUERY);
        Log.d("Database Operations","TABLE SUCCESSFULLY CREATED");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }
    /**
     * Inserts one row and closes the writable database afterwards.
     */
    public void putInformation(DatabaseOperations dop,String uid,String pass)
    {
        SQLiteDatabase SQ = dop.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(TableInfo.TAG_UID,uid);
        cv.put(TableInfo.TAG_PASSWORD,pass);
        SQ.insert(TableInfo.TABLE_NAME,null,cv);
        cv.clear();
        SQ.close();
        Log.d("Database Operations","ONE ROW INSERTED");
    }
    /**
     * Returns a cursor over every row; the database is left open so the cursor stays readable, and
     * the caller must close the cursor.
     */
    public Cursor getInformation(DatabaseOperations dop)
    {
        SQLiteDatabase SQ = dop.getReadableDatabase();
        String[] columns = {TableInfo.TAG_UID, TableInfo.TAG_PASSWORD};
        Cursor CR = SQ.query(TableInfo.TABLE_NAME,columns,null,null,null,null,null);
        return CR;
    }
    /**
     * Removes every row for uid and returns true when at least one was deleted, false when none
     * matched.
     */
    public boolean deleteInformation(DatabaseOperations dop,String uid) {
        SQLiteDatabase SQ = dop.getWritableDatabase();
        int cou = SQ.delete(TableInfo.TABLE_NAME, "uid = ?", new String[]{String.valueOf(uid)});
        return cou>0;
    }
}
