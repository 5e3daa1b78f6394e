/*
 * Holds the names of the login database, its table and its uid and pass columns; TableInfo also
 * inherits the BaseColumns _ID and _COUNT names.
 */
package evdefen.uddeshah16;

import android.provider.BaseColumns;

public class TableData {


    public static abstract class TableInfo implements BaseColumns{
        public static final String TAG_UID="uid";
        public static final String TAG_PASSWORD="pass";
        public static final String DATABASE_NAME="checklogin";
        public static final String TABLE_NAME="login";
    }
}
