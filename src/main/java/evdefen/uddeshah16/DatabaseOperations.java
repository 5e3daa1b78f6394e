package evdefen.uddeshah16;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseOperations extends SQLiteOpenHelper

{
    public static final int database_version = 1;
    public String CREATE_QUERY = "CREATE TABLE login(uid TEXT, pass TEXT);";
    public DatabaseOperations(Context context)
    {
        super(context, "checklogin",null,database_version);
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
    public void putInformation(DatabaseOperations dop,String uid,String pass)
    {
        SQLiteDatabase SQ = dop.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("uid",uid);
        cv.put("pass",pass);
        SQ.insert("login",null,cv);
        cv.clear();
        SQ.close();
        Log.d("Database Operations","ONE ROW INSERTED");
    }
    public Cursor getInformation(DatabaseOperations dop)
    {
        SQLiteDatabase SQ = dop.getReadableDatabase();
        String[] columns = {"uid", "pass"};
        Cursor CR = SQ.query("login",columns,null,null,null,null,null);
        return CR;
    }
    public boolean deleteInformation(DatabaseOperations dop,String uid) {
        SQLiteDatabase SQ = dop.getWritableDatabase();
        int cou = SQ.delete("login", "uid = ?", new String[]{String.valueOf(uid)});
        return cou>0;
    }
}
