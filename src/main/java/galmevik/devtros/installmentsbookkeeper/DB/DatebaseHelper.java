/*
 * Stores the installment bookkeeping data in one SQLite database through SQLiteOpenHelper.
 * onCreate builds the firm, expenses, creditor, custom, contracts, increment, Guarantee and
 * investorledger tables plus the Manage tables, onUpgrade brings older files forward, and onOpen
 * configures each connection. Callers use the remaining methods directly: generic insert, update,
 * delete, count and sum helpers take table and column names as strings, while the lateness and
 * report queries join custom to contracts to increment. Customers are scoped by id_firm and split
 * into active and archived rows by the text 'true' or 'false' in archives. Methods that return a
 * Cursor leave it open for the caller, and backup and importDB copy the database file itself.
 */
package galmevik.devtros.installmentsbookkeeper.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import galmevik.devtros.installmentsbookkeeper.R;
import galmevik.devtros.installmentsbookkeeper.Util;
import galmevik.devtros.installmentsbookkeeper.entities.ContractsEntity;
import galmevik.devtros.installmentsbookkeeper.entities.CreditorEntity;

/**
 * Firm row 1 anchors the schema: id_firm columns default to 1, and onCreate, onUpgrade and
 * deleteAllRecords each insert a firm with id 1.
 */
public class DatebaseHelper extends SQLiteOpenHelper {
    /**
     * File name under the app's database directory; backup resolves the file through this
     * constant, and importDB uses the same literal.
     */
    public static final String DATABASE_NAME = "Qas";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A missing file runs
     * onCreate, and a lower stored version runs onUpgrade. The only upgrade branch covers versions
     * below 19, so raising this number needs a matching branch there.
     */
    public static final int DATABASE_VERSION = 19;
    /**
     * Static, so a single value is shared by every helper instance in the process.
     */
    public static boolean isUpgrade = false;

    /**
     * Used to locate the database file, read string resources and show dialogs and toasts from the
     * backup, import and count helpers.
     */
    private Context context;

    /**
     * The superclass constructor only records the name and version. The file is created or
     * upgraded on the first getReadableDatabase or getWritableDatabase call.
     */
    public DatebaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    /**
     * Runs only when no database file exists, inside a transaction opened by SQLiteOpenHelper. An
     * exception from any statement propagates out of the open call.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE " +
                "firm(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "name TEXT, " +
                "cnic TEXT," +
                "phone TEXT," +
                "address TEXT," +
                "account_no TEXT," +
                "img TEXT" +
                ")");

        // firm here is TEXT holding the firm id as text with default 1, unlike the INTEGER id_firm
        // columns of the other tables. sumWhereBetweenExpense filters this table on its date
        // column.
        db.execSQL("CREATE TABLE " +
                "expenses(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "date TEXT," +
                "name TEXT, " +
                "category TEXT," +
                "details TEXT," +
                "amount TEXT," +
                "firm TEXT DEFAULT 1" +
                ")");


        // Contact columns default to the text 'Nil' on new installs. Rows upgraded through
        // onUpgrade get NULL in the same columns instead.
        db.execSQL("CREATE TABLE " +
                "creditor " +
                "(" +
                " id  INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "createDate DATE, " +
                "name_Creditor TEXT, " +
                "registrationNO TEXT, " +
                "equityCapital FLOAT DEFAULT 0.0, " +
                "Currency TEXT," +
                "mobile_no TEXT DEFAULT 'Nil'," +
                "account_no TEXT DEFAULT 'Nil'," +
                "address TEXT DEFAULT 'Nil'," +
                "id_firm INTEGER DEFAULT 1" +
                ") ");

        // id 1 has to exist because id_firm defaults to 1, and custom's ON DELETE SET DEFAULT
        // resets id_firm to 1. With foreign keys enforced, that reset needs a firm 1 to point at.
        db.execSQL("INSERT INTO firm (id, name, cnic, phone, address) VALUES (1, 'Default', '', '', '')");

        // archives stores the text 'true' or 'false'; queries build the comparison by
        // concatenating a Java boolean inside quotes. Deleting a firm resets a customer's id_firm
        // to 1, deleting a creditor resets idCreditor to 1, and changing a creditor's id sets
        // idCreditor to NULL. These actions run only while enforcement is on (see onOpen).
        db.execSQL("CREATE TABLE custom (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ,createDate DATE, " +
                "name TEXT,  " +
                "age INT, " +
                "job TEXT, " +
                "cnic TEXT, " +
                "address TEXT, " +
                "account_no TEXT, " +
                "phoneNumber TEXT," +
                "amountCost TEXT DEFAULT ''," +
                "code TEXT DEFAULT ''," +
                "son_of TEXT DEFAULT ''," +
                "is_res_owner TEXT DEFAULT 'false'," +
                "image TEXT DEFAULT ''," +
                "is_married TEXT DEFAULT 'false'," +
                "office_address TEXT DEFAULT ''," +
                "occupation TEXT DEFAULT ''," +
                "phone_office TEXT DEFAULT ''," +
                "total TEXT DEFAULT 0.0," +
                "monthlyInstallment TEXT DEFAULT ''," +
                "info TEXT DEFAULT ''," +
                "archives BOOLEAN DEFAULT 'false' , " +
                " idCreditor INTEGER DEFAULT 1, " +
                "id_firm INTEGER DEFAULT 1 , " +
                "FOREIGN KEY ( id_firm ) " +
                " REFERENCES firm ( id ) " +
                "ON DELETE SET DEFAULT, " +

                " FOREIGN KEY ( idCreditor ) " +
                " REFERENCES creditor ( id ) " +
                "ON UPDATE SET NULL " +
                " ON DELETE SET DEFAULT " +
                ")");


        // Money fields are TEXT with numeric defaults. The guarantee key names Guarantee, which is
        // created further down; SQLite looks up parent tables only when rows are written, so that
        // order is accepted.
        db.execSQL("CREATE TABLE contracts (" +
                "id  INTEGER PRIMARY KEY AUTOINCREMENT , " +
                "createDate TEXT, " +
                "nameContracts TEXT DEFAULT '' , " +
                "purchase_price TEXT DEFAULT 0, " +
                "contractsCost TEXT DEFAULT 0, " +
                "advance_amount TEXT DEFAULT 0, " +
                "discount TEXT DEFAULT 0, " +
                "contractsTotal TEXT DEFAULT 0, " +
                "monthlyInstallment TEXT  DEFAULT '0' , " +
                "guarantee TEXT  DEFAULT '' , " +
                "info TEXT , " +
                "startDate TEXT , " +
                "endDate TEXT , " +
                "archives BOOLEAN DEFAULT 'false' , " +
                "idCustom INT, " +
                "FOREIGN KEY ( idCustom ) REFERENCES custom ( id )," +
                "FOREIGN KEY (guarantee) REFERENCES Guarantee(id)" +
                ")");

        // Each row is a ledger entry for a customer (idc) and a contract (idContracts). The
        // balance queries compute sum(amountPlus) minus sum(amountDesc), and the debt reports read
        // amountCost as the sale price. No foreign keys are declared, so SQLite does not enforce
        // these links.
        db.execSQL("CREATE TABLE increment (" +
                "id  INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "createDate DATE, " +
                "amountCost TEXT DEFAULT '' , " +
                "amountPlus TEXT DEFAULT 0," +
                "amountDesc REAL DEFAULT 0," +
                "info TEXT , " +
                "idc INT ," +
                "idContracts INT " +
                ") ");

        db.execSQL("CREATE TABLE " +
                "Guarantee(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "name TEXT, " +
                "cnic TEXT," +
                "phone TEXT," +
                "address TEXT," +
                "account_no TEXT," +
                "img TEXT" +
                ")");
        // getCount counts rows of this table by investor_id.
        db.execSQL("CREATE TABLE " +

                "investorledger " +

                "(" +

                " id  INTEGER PRIMARY KEY AUTOINCREMENT ," +

                "createDate DATE, " +

                "amount TEXT, " +

                "investor_id INTEGER" +

                ") ");
        // Shared with onUpgrade so that fresh installs and upgraded files get the same Manage
        // tables.
        createManageTables(db);
    }

    /**
     * The tables of the Manage hub: products, attributes, cheque, salesman and guarantor.
     */
    private void createManageTables(SQLiteDatabase db) {
        // The DDL comes from constants on Product, Attribute, Cheque, Salesman and Guarantor. A
        // failing statement stops the ones after it. onUpgrade wraps the whole call in one try, so
        // there, an existing first table means the rest are not attempted.
        db.execSQL(Product.CREATE_TABLE_PRODUCT);
        db.execSQL(Attribute.CREATE_TABLE_ATTRIBUTE);
        db.execSQL(Cheque.CREATE_TABLE_CHEQUE);
        db.execSQL(Salesman.CREATE_TABLE_SALESMAN);
        db.execSQL(Guarantor.CREATE_TABLE_GUARANTOR);
    }

    /**
     * Each step sits in its own try. On a file that already has a table, CREATE TABLE throws; on a
     * column that already exists, ALTER TABLE ADD throws a duplicate-column error. Catching each
     * failure separately lets the later steps still run, so one branch can take any version below
     * 19 to the current schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("onUpgradeMethod", "upgrade method called");

        if (oldVersion < 19) {
            // New schema changes for versions above 19 need their own oldVersion checks after this
            // block.
            Log.d("onUpgradeMethod", "change database version called");


            try {
                // Creates expenses on files that predate it; where the table exists, the statement
                // fails and is skipped.
                db.execSQL("CREATE TABLE " +
                        "expenses(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "date TEXT," +
                        "name TEXT, " +
                        "category TEXT," +
                        "details TEXT," +
                        "amount TEXT," +
                        "firm TEXT DEFAULT 1" +
                        ")");
            } catch (SQLException e) {
                e.printStackTrace();
            }



            try {
                // Existing customers read '' in the new column because the ALTER carries a
                // default.
                db.execSQL("ALTER TABLE custom ADD code TEXT DEFAULT ''");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("CREATE TABLE " +

                        "investorledger " +

                        "(" +

                        " id  INTEGER PRIMARY KEY AUTOINCREMENT ," +

                        "createDate DATE, " +

                        "amount TEXT, " +

                        "investor_id INTEGER" +

                        ") ");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {

                // The two ALTERs share one try, so the Guarantee column is added here only if the
                // firm ALTER succeeds. The CREATE TABLE steps below still produce both tables with
                // account_no when they are missing.
                db.execSQL("ALTER TABLE firm ADD account_no TEXT");
                db.execSQL("ALTER TABLE Guarantee ADD account_no TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {

                // Existing creditors land in firm 1 through the default.
                db.execSQL("ALTER TABLE creditor ADD id_firm INTEGER DEFAULT 1");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // Runs after the firm ALTER. On a file with no firm table, that ALTER fails and
                // this statement creates the table with account_no already present.
                db.execSQL("CREATE TABLE " +
                        "firm(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                        "name TEXT, " +
                        "cnic TEXT," +
                        "phone TEXT," +
                        "address TEXT," +
                        "account_no TEXT," +
                        "img TEXT" +
                        ")");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // When firm 1 already exists, the duplicate primary key makes this insert throw,
                // and the catch leaves that row unchanged.
                db.execSQL("INSERT INTO firm (id, name, cnic, phone, address) VALUES (1, 'Default', '', '', '')");
            } catch (SQLException e) {
                e.printStackTrace();
            }


            try {
                db.execSQL("CREATE TABLE " +

                        "Guarantee(" +

                        "id INTEGER PRIMARY KEY AUTOINCREMENT ," +

                        "name TEXT, " +

                        "cnic TEXT," +

                        "phone TEXT," +

                        "address TEXT," +
                        "account_no TEXT," +

                        "img TEXT" +

                        ")");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // Existing contracts get '' as their guarantee.
                db.execSQL("ALTER TABLE contracts ADD guarantee TEXT DEFAULT ''");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // The default places every customer that existed before the upgrade under firm 1.
                db.execSQL("ALTER TABLE custom ADD id_firm INTEGER DEFAULT 1");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // These three contract columns carry no default here, so rows that existed before
                // the upgrade read NULL, whereas onCreate gives new installs a default of 0.
                db.execSQL("ALTER TABLE contracts ADD purchase_price TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE contracts ADD advance_amount TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE contracts ADD discount TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }


            try {
                // Added without the 'Nil' default used by onCreate, so existing creditors read
                // NULL in mobile_no, address and account_no.
                db.execSQL("ALTER TABLE creditor ADD mobile_no TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }


            try {
                db.execSQL("ALTER TABLE creditor ADD address TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                db.execSQL("ALTER TABLE creditor ADD account_no TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // On files where custom already has account_no, this step throws and is skipped.
                db.execSQL("ALTER TABLE custom ADD account_no TEXT");
            } catch (SQLException e) {
                e.printStackTrace();
            }

            try {
                // A single try covers all five Manage tables, so they are created together only on
                // files that have none of them.
                createManageTables(db);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes children before parents: increment, then contracts (which reference custom), then
     * custom (which references firm and creditor). With foreign keys enforced in onOpen, deleting
     * a parent while referencing rows remain would fail. expenses, investorledger and the Manage
     * tables keep their rows.
     */
    public void deleteAllRecords() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("increment", null, null);
        db.delete("contracts", null, null);
        db.delete("custom", null, null);
        db.delete("creditor", null, null);
        db.delete("Guarantee", null, null);
        db.delete("firm", null, null);
        // Restores firm 1 so that id_firm defaults and SET DEFAULT actions still point at an
        // existing row.
        db.execSQL("INSERT INTO firm (id, name, cnic, phone, address) VALUES (1, 'Default', '', '', '')");
        db.close();
    }

    /**
     * Takes column names and values as parallel arrays, so columnValue must be at least as long as
     * columnName. Every value is stored through ContentValues as a string. Returns the new row id,
     * or -1 when SQLiteDatabase.insert reports a failure.
     */
    public long insertToDatabase(String tableName, String[] columnName, String[] columnValue) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < columnName.length; i++) {
            contentValues.put(columnName[i], columnValue[i]);
        }

        return database.insert(tableName, null, contentValues);

    }

    /**
     * Runs every time a connection is opened, after any onCreate or onUpgrade has finished.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Without write-ahead logging, committed data stays in the main database file, which
            // is the only file backup copies. The call is guarded because the API first exists at
            // Jelly Bean.
            db.disableWriteAheadLogging();
        }

        // Only writable connections turn enforcement on; read-only ones keep SQLite's default,
        // which is off.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // With enforcement on, the ON DELETE SET DEFAULT and ON UPDATE SET NULL actions
                // declared on custom take effect, and deleting a parent row that is still
                // referenced fails.
                db.setForeignKeyConstraintsEnabled(true);
            }
        }
    }

    /**
     * flage becomes the quoted text 'true' or 'false', and case1 is inserted verbatim as the ORDER
     * BY expression. With size 20 and offset 40, the cursor holds rows 41 to 60 of that order. The
     * caller closes the cursor.
     */
    public Cursor selectCustom(String tableName, String case1, boolean flage, String firm, int size, int offset) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select" + " * from " + tableName + " where archives='" + flage + "' AND id_firm =? order by " + case1 + " LIMIT " + size + " OFFSET " + offset;
        Cursor cursor = db.rawQuery(sql, new String[]{firm});
        return cursor;
    }

    /**
     * Matches query as a substring in any of five columns, for the firm given by the first element
     * of Util.firmData. case4 has its spaces removed before matching. For example, a stored value
     * of '0300 1234' becomes '03001234', so the query '0012' finds it.
     */
    public Cursor search(String tableName, String case1, String case2, String case3, String case4, String case5, String query, boolean archives) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        // the search text is bound as an argument
        String like = "%" + query + "%";
            // The argument array binds in placeholder order: the firm id first, then the same like
            // pattern once for each of the five LIKE clauses.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE id_firm=? AND  archives =='" + archives + "' AND ("
                    + case1 + " LIKE ? COLLATE NOCASE"
                    + " OR " + case2 + " LIKE ?"
                    + " OR " + case3 + " LIKE ?"
                    + " OR " + " REPLACE(" + case4 + ", ' ', '') LIKE ?"
                    + " OR " + " " + case5 + " LIKE ?" + ")", new String[]{String.valueOf(Util.firmData(context)[0]), like, like, like, like, like});

        return cursor;
    }

    /**
     * Builds the same statement with the same arguments as search.
     */
    public Cursor search1(String tableName, String case1, String case2, String case3, String case4, String case5, String query, boolean archives) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor;

        // the search text is bound as an argument
        String like = "%" + query + "%";
            cursor = db.rawQuery("SELECT * FROM " + tableName + " WHERE id_firm=? AND  archives =='" + archives + "' AND ("
                    + case1 + " LIKE ? COLLATE NOCASE"
                    + " OR " + case2 + " LIKE ?"
                    + " OR " + case3 + " LIKE ?"
                    + " OR " + " REPLACE(" + case4 + ", ' ', '') LIKE ?"
                    + " OR " + " " + case5 + " LIKE ?" + ")", new String[]{String.valueOf(Util.firmData(context)[0]), like, like, like, like, like});

        return cursor;
    }


    /**
     * Returns true when customer WHERE_VALUE has a contract whose latest qualifying increment is
     * more than 30 days old and the amountPlus-minus-amountDesc difference in the subqueries is
     * positive. An increment qualifies if it is a payment with a digit-bearing amountDesc above 0,
     * or a digit-bearing amountPlus older than 30 days.
     */
    public boolean isLateMoreFromMonth(String tableName , String WHERE_VALUE) {

        boolean isLate;

        SQLiteDatabase db = getWritableDatabase();

        // The two sum subqueries are not tied to the outer contract; they add up increments joined
        // to any contract. The GLOB '*[0-9]*' tests discard empty or non-numeric text. julianday
        // differences are in days, so a payment made 45 days ago gives 45, which passes the > 30
        // test.
        String sql = "select  distinct contracts.id as contractsId  from " +
                " contracts inner join increment on contracts.id==increment.idContracts where " +
                " contracts.idCustom =?" +
                " " +
                " AND increment.createDate ==" +
                                 "                 (SELECT max(increment.createDate) FROM increment " +
                                 "                 inner join custom on  custom.id==contracts.idCustom" +
                                 "                 where contracts.id ==" +
                                 "                 increment.idContracts and" +
                                 "                 (increment.amountDesc GLOB '*[0-9]*' and increment.amountDesc > 0 " +
                                 "                 or increment.amountPlus GLOB '*[0-9]*' and julianday('now')-julianday(increment.createDate)>30))" +
                                 " and julianday('now')-julianday(increment.createDate)>30 " +
                                 " and " +
                                 " (select sum(increment.amountPlus) from increment inner join contracts on  contracts.id == increment.idContracts)"+
                                 "-" +
                                 " (select sum(increment.amountDesc) from increment inner join contracts on contracts.id == increment.idContracts) >0"+

                                 " order by increment.createDate desc";
                                 Cursor cursor = db.rawQuery("" + sql, new String[]{WHERE_VALUE});
                                 int x = cursor.getCount();
                                 cursor.close();
                                 // Each row is a distinct contract id, so any row at all means the
                                 // customer is late.
                                 isLate = x > 0;
                                 return isLate;

    }

    /**
     * Orders the customers by the newest increment date recorded against them. case1 is appended
     * directly after the closing parenthesis, so it must start with a space, for example " DESC".
     * Customers with no increments sort on NULL, which SQLite places first in ascending order.
     */
    public Cursor selectCustomByFirstOperate(String case1, boolean flage, String firm, int size, int offset) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from custom  where " +
                "archives = '" + flage +
                "' AND id_firm = ?" +
                " order by " +
                " (select DISTINCT  max(createDate) from increment where increment.idc==custom.id )"
                +
                case1 +
                " LIMIT " + size +
                " OFFSET " + offset;
        Cursor cursor = db.rawQuery(sql, new String[]{firm});
        return cursor;
    }

    /**
     * case1 is inserted as the column name; only FILETER_BY is bound, so it is compared as a
     * value.
     */
    public Cursor getWhere(String tableName, String case1, String FILETER_BY) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + case1 + "=?";
        Cursor cursor = db.rawQuery(sql, new String[]{FILETER_BY});
        return cursor;
    }

    /**
     * Newest rows first by id, one page at a time: size 10 with offset 10 returns the second ten.
     */
    public Cursor getWherePaging(String tableName, String case1, String FILETER_BY, int size, int offset) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " + tableName + " where " + case1 + "=? order by id desc LIMIT " + size + " OFFSET " + offset + " ";
        Cursor cursor = db.rawQuery(sql, new String[]{FILETER_BY});
        return cursor;
    }

    /**
     * Returns the first size rows in whatever order SQLite scans the table. size is inserted as
     * text into the LIMIT clause.
     */
    public Cursor paginate(String tableName, String size, String offset) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + tableName + " LIMIT " + size;
        Cursor cursor = db.rawQuery("" + sql, null);
        return cursor;
    }

    /**
     * Returns the size rows with the highest ids, newest first.
     */
    public Cursor paginate1(String tableName, String size, String offset) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT * FROM " + tableName + " ORDER BY ID DESC" +" LIMIT " + size;
        Cursor cursor = db.rawQuery("" + sql, null);
        return cursor;
    }

    /**
     * Casting account_no to INTEGER orders account numbers numerically rather than as text. With
     * accounts '2', '10' and 'A7', the cast yields 2, 10 and 0, so the order is A7, 2, 10, whereas
     * text order would be 10, 2, A7.
     */
    public Cursor selectCustomByAccount(boolean flage, String firm, int size, int offset) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from custom  where " +
                "archives = '" + flage +
                "' AND id_firm = ?" +
                " order by  CAST(account_no  AS INTEGER) LIMIT " + size +
                " OFFSET " + offset;
        Cursor cursor = db.rawQuery(sql, new String[]{firm});
        return cursor;
    }

    /**
     * Pages through every customer of the creditor whatever their archives value, newest id first.
     */
    public Cursor selectCustomInEditCreditor(int idCreditor, boolean isActiveOrArchives, int size, int offset) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from custom where idCreditor = " +
                idCreditor +
                " order by  id desc LIMIT " + size +
                " OFFSET " + offset;
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    /**
     * Lists the creditor's customers whose archives text is not 'true', by name. SQLite matches
     * column names case-insensitively, so NAME refers to the name column.
     */
    public Cursor selectCustomInEditCreditor(int idCreditor, boolean isActiveOrArchives) {
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select * from custom where idCreditor = " +
                idCreditor +
                " AND archives!='true'" +
                " order by  NAME ASC";
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }


    /**
     * Returns at most one creditor of the firm. Without ORDER BY, which one comes back depends on
     * SQLite's scan order.
     */
    public Cursor selectCreditor(String tableName, String firm) {
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "select * from " +
                tableName +
                " where id_firm=? LIMIT 1";
        Cursor cursor = db.rawQuery(sql, new String[]{firm});
        return cursor;
    }

    /**
     * case1 is the sort column and case2 the direction text "ASC" or "DESC", both inserted
     * verbatim.
     */
    public Cursor selectAll(String tableName, String case1, String case2) {
        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor;
        //case2 DESC or ASC
        String table = tableName + " ORDER BY " + case1 + " " + case2;

        cursor = db.rawQuery("select * from " + table, null);

        return cursor;
    }

    /**
     * data1 and data2 are spliced into the SQL, so text values must carry their own quotes.
     * Sorting uses date(case1), which drops any time part, so entries from the same day are then
     * ordered by case2, descending.
     */
    public Cursor selectInOrderByDtae(String tableName, String case1, String case2, String filterBY1, String data1, String filterBY2, String data2) {

        SQLiteDatabase db = getWritableDatabase();
        Cursor full_Case = db.rawQuery("select * from " + tableName + " where " + filterBY1 + "==" + data1 +
                " and " + filterBY2 + "==" + data2
                + " order by " + " date(" + case1 + ") "

                + " " +
                " DESC" + "," + case2 + " DESC", null);
        return full_Case;
    }

    /**
     * SUM returns one row even when nothing matches. sum starts at 0 and stays 0 if building or
     * running the query throws, because the exception is swallowed. DATA is spliced into the SQL,
     * so text needs quotes.
     */
    public float sumF(String tableName, String sumSelecCase, String filterBy, String DATA) {
        Cursor cursor;
        float sum = 0;
        SQLiteDatabase database = getReadableDatabase();
        try {
            String sql = "SELECT SUM(" + sumSelecCase + ") from " + tableName + " where " + filterBy + " == " + DATA;
            cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                sum = cursor.getFloat(0);

            }

        } catch (Exception e) {

        }
        return sum;
    }

    /**
     * Same as sumF but with a second equality filter, and the database is closed in the finally
     * block.
     */
    public float sumBywhereContracts(String tableName, String sumSelecCase, String filterBy, String DATA, String filterbyC, String DATAC) {
        Cursor cursor;
        float sum = 0;
        SQLiteDatabase database = getReadableDatabase();
        try {
            String sql = "SELECT SUM(" + sumSelecCase + ") from " + tableName + " where " + filterBy + " == " + DATA + " and " + filterbyC + " == " + DATAC;
            cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                sum = cursor.getFloat(0);

            }

        } catch (Exception e) {

        } finally {
            database.close();
        }
        return sum;
    }


    /**
     * Single-filter form that closes the database after reading the sum.
     */
    public float sumBywhereContracts(String tableName, String sumSelecCase, String filterBy, String DATA) {
        Cursor cursor;
        float sum = 0;
        SQLiteDatabase database = getReadableDatabase();
        try {
            String sql = "SELECT SUM(" + sumSelecCase + ") from " + tableName + " where " + filterBy + " == " + DATA ;
            cursor = database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                sum = cursor.getFloat(0);

            }

        } catch (Exception e) {

        } finally {
            database.close();
        }
        return sum;
    }




    /**
     * The table must be expenses or include it, because a date range on expenses.date is always
     * appended to the filter. BETWEEN includes both ends and compares dates as text, so they must
     * be stored in a form that sorts chronologically.
     */
    public float sumWhereBetweenExpense(String tableName, String sumSelecCase, String filterBy, String whereByValue1, String whereByValue2, String whereByValue3) {
        Cursor cursor;
        float sum = 0;
        SQLiteDatabase database = getReadableDatabase();
        try {
            // The BETWEEN clause is appended to the filter value. For example, filterBy "firm"
            // with whereByValue1 "1" yields "where firm == 1 AND expenses.date BETWEEN ? AND ?",
            // with whereByValue2 and whereByValue3 bound as the range ends.
            whereByValue1 = whereByValue1 + " " +  "AND expenses.date BETWEEN ? AND ?";
            String sql = "SELECT SUM(" + sumSelecCase + ") from " + tableName + " where " + filterBy + " == " + whereByValue1;
            cursor = database.rawQuery(sql, new String[]{whereByValue2, whereByValue3});

            if (cursor.moveToFirst()) {
                sum = cursor.getFloat(0);

            }

        } catch (Exception e) {

        } finally {
            database.close();
        }
        return sum;
    }


    /**
     * Adds the monthly installments of the firm's active customers whose total is above 0.0. It
     * returns 0 when the query throws.
     */
    public float getTotalInstallments(String firm) {
        Cursor cursor;
        float sumTotal = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        try {
            String sql = "select sum(monthlyInstallment) from custom where archives='false' and total > 0.0 and id_firm=?";
            cursor = db.rawQuery(sql, new String[]{firm});

            if (cursor.moveToFirst()) {
                sumTotal = cursor.getFloat(0);
            }

        } catch (Exception e) {

        } finally {
            db.close();
        }
        return sumTotal;
    }




    /**
     * Sums the amounts paid on one contract by one customer.
     */
    public float getAmountDescOfContract(String contract, String customer) {
        Cursor cursor;
        float amountDesc = 0;

        SQLiteDatabase db = this.getReadableDatabase();

        try {
            String sql = "select sum(amountDesc) from increment where idc=? and idContracts = ?";
            // The binding order follows the SQL placeholders, idc then idContracts, so customer
            // comes first even though the method takes contract first.
            cursor = db.rawQuery(sql.toString(), new String[]{customer, contract});

            if (cursor.moveToFirst()) {
                amountDesc = cursor.getFloat(0);
            }

        } catch (Exception e) {

        } finally {
            db.close();
        }
        return amountDesc;
    }


    /**
     * Sums sumSelecCase over rows where filterBy equals the text form of isActiveOrArchives and
     * id_firm is bound to firm.
     */
    public float sumTotalAmount(String tableName, String sumSelecCase, String filterBy, boolean isActiveOrArchives, String firm) {
        Cursor cursor;
        float sum = 0;
        SQLiteDatabase database = getReadableDatabase();

        try {
            String whereArgs = Boolean.toString(isActiveOrArchives);
            String wherebyThis = whereArgs + "' AND id_firm=?";
            // With filterBy "archives" and false, this yields "where archives=='false' AND
            // id_firm=?". The opening quote is added here and the closing quote comes from
            // wherebyThis.
            String sql = "SELECT SUM(" + sumSelecCase + ") from " + tableName + " where " + filterBy + "==" + "'" + wherebyThis;
            cursor = database.rawQuery(sql, new String[]{firm});

            if (cursor.moveToFirst()) {
                sum = cursor.getFloat(0);
            }

        } catch (Exception e) {

        } finally {
            database.close();
        }
        return sum;
    }


    /**
     * Subtracts q1 from case1 in place, with SQLite converting the numeric text. For example, a
     * stored '500' with q1 '120' becomes 380. LIKE without wildcards matches q2 like an equality
     * that ignores ASCII case, but a % or _ in q2 would widen the match.
     */
    public void minusContractTotal(String tableName, String case1, String q1, String filterBy, String q2) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("Update " + tableName + " Set "
                + case1
                + " = " + case1
                + " - ?"
                + " where "
                + filterBy
                + " LIKE ?;", new Object[]{q1, q2});
    }

    /**
     * Writes the text '0' into case1 for every row whose filterBy matches q2 under LIKE.
     */
    public void nullifyContractCost(String tableName, String case1, String filterBy, String q2) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("Update " + tableName + " Set "
                + case1 + " = '0'"
                + " where "
                + filterBy
                + " LIKE ?;", new Object[]{q2});
    }

    /**
     * Writes parallel arrays of columns and values into rows where filterBy equals data1. It
     * returns the number of rows changed, or 0 if the update throws, and closes the database in
     * either case.
     */
    public long update(String tableName, String[] cases, String[] Data_cases, String filterBy, String data1) {

        long flage;

        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < cases.length; i++) {
            contentValues.put(cases[i], Data_cases[i]);

        }

        try {
            flage = database.update(tableName, contentValues, filterBy + " = ? ", new String[]{data1});
        } catch (Exception e) {
            flage = 0;

        } finally {
            if (database != null && database.isOpen())
                database.close();
        }

        return flage;
    }

    /**
     * Performs the same steps as update: the same filter, the same 0 on exception and the same
     * close.
     */
    public long updateIncrement(String tableName, String[] cases, String[] Data_cases, String filterBy, String data1
    ) {

        long updateList;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < cases.length; i++) {
            contentValues.put(cases[i], Data_cases[i]);

        }
        try {
            updateList = database.update(tableName, contentValues, filterBy + " = ? ", new String[]{data1});
        } catch (Exception e) {
            updateList = 0;

        } finally {
            if (database != null && database.isOpen())
                database.close();
        }

        return updateList;
    }

    /**
     * Returns how many rows matched filterBy = idToDelete, or 0 if the delete throws.
     */
    public long deleteRow(String tableName, String filterBy, String idToDelete) {
        long deleteList;
        SQLiteDatabase database = getWritableDatabase();

        try {
            deleteList = database.delete(tableName, filterBy + " = ? ", new String[]{idToDelete});
        } catch (Exception e) {
            deleteList = 0;

        } finally {
            if (database != null && database.isOpen())
                database.close();
        }
        return deleteList;
    }

    /**
     * Counts the firm's rows whose case1 equals 'true' or 'false' by fetching them and reading the
     * cursor's row count.
     */
    public int getNumberCount(String tableName, String case1, boolean flage, String firm) {
        int countList = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT  * FROM " + tableName + " where " + case1 + " == '" + flage + "' AND id_firm=?", new String[]{firm});
            countList = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            countList = 0;
        } finally {
            cursor.close();
            db.close();
        }
        return countList;
    }

    /**
     * Counts every row of the table by selecting the single column case1.
     */
    public int getNumberCount(String tableName, String case1) {
        int countList = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT  " + case1 + " FROM " + tableName, null);
            countList = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            countList = 0;
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null && db.isOpen())
                db.close();
        }
        return countList;
    }

    /**
     * Counts rows where both case1 equals q1 and case2 equals q2, with both values bound.
     */
    public int getNumberCount(String tableName, String case1, String q1, String case2, String q2) {
        int countList = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT  * FROM " + tableName + " where " + case1 + " == ? AND " + case2 + "=?", new String[]{q1, q2});
            countList = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            countList = 0;
        } finally {
            cursor.close();
            db.close();
        }
        return countList;
    }



    /**
     * Counts creditors across all firms.
     */
    public int getCreditorCount() {
        int creditors;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM creditor", null);
        creditors = cursor.getCount();
        cursor.close();
        return creditors;
    }

    // investor ledger

    public int getCount(String tableName, String filteredBy) {

        int num;

        SQLiteDatabase db = getReadableDatabase();

        // The table must have an investor_id column. Returns how many entries belong to that
        // investor.
        Cursor cursor = db.rawQuery("SELECT  * FROM " + tableName + " WHERE investor_id=?", new String[]{filteredBy});

        num = cursor.getCount();

        cursor.close();

        return num;
    }


    /**
     * Copies the database file byte for byte to backupDBPath and reports the outcome through
     * Util.showDialog. Any exception is shown both as a toast and as a dialog.
     */
    public void backup(String backupDBPath) {

        try {
            File backupDB = new File(backupDBPath);
            File currentDB = context.getDatabasePath(DATABASE_NAME);

            if (currentDB.exists()) {
                FileInputStream readCurrent = new FileInputStream(currentDB);
                FileOutputStream writeBackup = new FileOutputStream(backupDB);
                // transferFrom reads from position 0 for the source file's full size into the new
                // file, which FileOutputStream has truncated.
                writeBackup.getChannel().transferFrom(readCurrent.getChannel(), 0,
                        readCurrent.getChannel().size());
                readCurrent.close();
                writeBackup.close();
                Util.showDialog(context, "Success! Database backup file created in: " + backupDBPath);

            } else {
               Util. showDialog(context, "Database path not existed!");
            }
        } catch (Exception e) {

                            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_LONG).show();

            e.printStackTrace();
            Util.showDialog(context, e.getMessage());
        }
    }


    /**
     * Overwrites the database file with the file at path, in 1024-byte chunks, and reports success
     * or failure with a short toast.
     */
    public void importDB(String path) {

        String output_file = context.getDatabasePath("Qas").toString();

        try {
            File file = new File(path);
            FileInputStream input = new FileInputStream(file);
            FileOutputStream output = new FileOutputStream(output_file);
            byte[] b = new byte[1024];
            int cnt = 0;
            // read returns -1 at end of file, which ends the loop; each chunk writes only the cnt
            // bytes actually read.
            while ((cnt = input.read(b)) > 0) {
                output.write(b, 0, cnt);
            }
            output.flush();
            output.close();
            input.close();
            Util.shortToast(context, context.getString(R.string.import_completed));
        } catch (Exception e) {
            Log.d("importdb", e.getLocalizedMessage());
            Util.shortToast(context, context.getString(R.string.unable_to_import_database));

            e.printStackTrace();
        }
    }

    /**
     * Reads column cloum from the first row matching filterBy = data, aliased as result. A
     * matching row must exist: with none, moveToFirst leaves the cursor off any row and getString
     * throws.
     */
    public String getValueInColumByWhere(String tablename, String cloum, String filterBy, String data) {
        String value;

        String sql =
                "SELECT " +
                        cloum +
                        " as 'result' " +
                        "from " +
                        tablename +
                        " where " +
                        filterBy + " = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{data});
        cursor.moveToFirst();
        value = cursor.getString(cursor.getColumnIndex("result"));
        cursor.close();

        return value;
    }

    /**
     * Like getValueInColumByWhere with a second equality filter. The id column is selected as
     * well, but only result is read.
     */
    public String getAmountCost(String tablename, String cloum, String filterBy, String data, String filterBy2, String data2) {
        String value;

        String sql =
                "SELECT " +
                        cloum +
                        " as 'result', " + "id " +
                        " from " +
                        tablename +
                        " where " +
                        filterBy + " = ?"

                        +
                        " AND "
                        +
                        filterBy2 + "=?"
                ;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{data, data2});
        cursor.moveToFirst();
        value = cursor.getString(cursor.getColumnIndex("result"));
        cursor.close();

        return value;
    }


    /**
     * Returns the id of the first row matching both filters; a matching row must exist for the
     * read to succeed.
     */
    public String getAmountCostIncrmentId(String tablename, String cloum, String filterBy, String data, String filterBy2, String data2) {
        String value;

        String sql =
                "SELECT "
                        +
                        "id " +
                        " from " +
                        tablename +
                        " where " +
                        filterBy + " = ?"

                        +
                        " AND "
                        +
                        filterBy2 + "=?"
                ;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{data, data2});
        cursor.moveToFirst();
        value = cursor.getString(cursor.getColumnIndex("id"));
        cursor.close();

        return value;
    }


    /**
     * Returns the firm's active customers, with total not equal to '0.0', who have a contract
     * whose latest qualifying increment is more than 30 days old. The qualifying rules match
     * isLateMoreFromMonth, and the uncorrelated sums must leave a positive balance. DISTINCT
     * collapses the duplicates produced by the comma joins.
     */
    public Cursor moreFromMonth(String firm) {

        SQLiteDatabase db = getWritableDatabase();

        // id_firm is unqualified, but among custom, contracts and increment only custom has that
        // column, so it refers to custom.id_firm. The correlated subquery is what ties custom to
        // contracts and contracts to increment.
        String sql = "select " +
                "distinct custom.id as idCustom,custom.name,custom.age,custom.job,custom.address, custom.account_no,custom.phoneNumber,custom.amountCost, custom.total,custom.monthlyInstallment,custom.info,contracts.id,contracts.nameContracts," +
                "custom.archives, custom.idCreditor,increment.createDate from custom,contracts,increment where " +

                "id_firm=? AND increment.createDate ==" +
                " " +

                " (SELECT max(increment.createDate) FROM increment where custom.id==contracts.idCustom and contracts.id ==" +
                "   increment.idContracts and (increment.amountDesc GLOB '*[0-9]*' and increment.amountDesc > 0 " +
                " or increment.amountPlus GLOB '*[0-9]*' and julianday('now')-julianday(increment.createDate)>30)) " +
                "and julianday('now')-julianday(increment.createDate)>30 and " +
                "custom.archives!='true' AND " +
                "custom.total != '0.0' and " +
                " (select sum(increment.amountPlus) from increment, contracts where contracts.id == increment.idContracts)" +
                "-" +
                "(select sum(increment.amountDesc) from increment,contracts where contracts.id == increment.idContracts)" +
                ">0" +
                "" +
                " order by increment.createDate desc";
        Cursor cursor = db.rawQuery("" + sql, new String[]{firm});

        return cursor;

    }


    /**
     * Returns the contracts of one customer that still carry a balance and have no increment dated
     * in the current calendar month. Each row carries the customer details, the contract, its
     * latest increment date and its two sums.
     */
    public Cursor dayOfMonthLateCustomer1(String firm ,String customer) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The HAVING clause excludes three cases: contracts whose amountplus minus amountdesc is
        // exactly 0 (for example 300 minus 300), archived customers, and contracts with any
        // increment whose year and month equal now. SQLite's 'now' is UTC, so the month can differ
        // from local time near the start or end of a month.
        String sql =
                "SELECT "
                        +
                        "custom.id as idCustom, " +
                        "custom.name, " +
                        "custom.age, " +
                        "custom.job, " +
                        "custom.phonenumber, " +
                        "custom.address, " +
                        "custom.account_no, " +
                        "custom.amountCost, " +
                        "custom.total, " +
                        "custom.monthlyInstallment , " +
                        "custom.info, " +
                        "custom.idcreditor, " +
                        "contracts.id, " +
                        "contracts.namecontracts, " +
                        "MAX(increment.createdate) as createDate, " +

                        "sum(increment.amountplus)," +
                        "sum(increment.amountdesc) " +

                        "FROM contracts " +

                        "INNER join increment on increment.idcontracts = contracts.id " +
                        "INNER join custom on custom.id = contracts.idcustom  " +

                        "WHERE custom.id_firm=? AND custom.id=? " +

                        "GROUP by contracts.id HAVING " +
                        "contracts.id not in " +
                        "(SELECT contracts.id FROM increment " +
                        "INNER JOIN contracts ON contracts.id = increment.idcontracts " +
                        "GROUP BY contracts.id " +
                        "Having sum(increment.amountplus) - sum(increment.amountdesc) = 0) " +

                        "and custom.archives!='true' " +
                        "and contracts.id not in ( " +
                        "select DISTINCT increment.idcontracts from increment " +

                        "WHERE " +

                        "strftime('%Y',increment.createDate) = strftime('%Y',date('now')) " +
                        "AND  strftime('%m',increment.createDate) = strftime('%m',date('now'))" +
                        ")";


        Cursor cursor = db.rawQuery(sql, new String[]{firm, customer});

        return cursor;
    }


    /**
     * Returns the contract ids that isLateMoreFromMonth counts for customer WHERE_VALUE. It uses
     * comma joins in place of INNER JOIN for the same filters.
     */
    public Cursor moreFromMonth1(String tableName , String WHERE_VALUE) {

        SQLiteDatabase db = getWritableDatabase();

        String sql = "select " +
                " distinct contracts.id as contractsId " +
                " from " +
                " contracts, increment where " +
                " contracts.idCustom =?" +
                " " +
                " AND increment.createDate ==" +
                "                 (SELECT max(increment.createDate) FROM increment, custom" +
                "                 where custom.id==contracts.idCustom and contracts.id ==" +
                "                 increment.idContracts and" +
                "                 (increment.amountDesc GLOB '*[0-9]*' and increment.amountDesc > 0 " +
                "                 or increment.amountPlus GLOB '*[0-9]*' and julianday('now')-julianday(increment.createDate)>30))" +
                " and julianday('now')-julianday(increment.createDate)>30 " +
                " and " +
                " (select sum(increment.amountPlus) from increment, contracts where contracts.id == increment.idContracts)"+
                "-" +
                " (select sum(increment.amountDesc) from increment,contracts where contracts.id == increment.idContracts) >0"+
                ""+
                " order by increment.createDate desc";

        Cursor cursor = db.rawQuery("" + sql, new String[]{WHERE_VALUE});
        return cursor;
    }


    /**
     * Runs the dayOfMonthLateCustomer1 query for one customer and returns true when any contract
     * appears in it.
     */
    public boolean isLateDayOfMonth(String firm , String customer) {


        SQLiteDatabase db = this.getWritableDatabase();

        String sql =

                "SELECT "
                        +
                        "custom.id as idCustom, " +
                        "custom.name, " +
                        "custom.age, " +
                        "custom.job, " +
                        "custom.phonenumber, " +
                        "custom.address, " +
                        "custom.account_no, " +
                        "custom.amountCost, " +
                        "custom.total, " +
                        "custom.monthlyInstallment , " +
                        "custom.info, " +
                        "custom.idcreditor, " +
                        "contracts.id, " +
                        "contracts.namecontracts, " +
                        "MAX(increment.createdate) as createDate, " +

                        "sum(increment.amountplus)," +
                        "sum(increment.amountdesc) " +

                        "FROM contracts " +

                        "INNER join increment on increment.idcontracts = contracts.id " +
                        "INNER join custom on custom.id = contracts.idcustom  " +

                        "WHERE custom.id_firm=? AND custom.id=? " +

                        "GROUP by contracts.id HAVING " +
                        "contracts.id not in " +
                        "(SELECT contracts.id FROM increment " +
                        "INNER JOIN contracts ON contracts.id = increment.idcontracts " +
                        "GROUP BY contracts.id " +
                        "Having sum(increment.amountplus) - sum(increment.amountdesc) = 0) " +

                        "and custom.archives!='true' " +
                        "and contracts.id not in ( " +
                        "select DISTINCT increment.idcontracts from increment " +

                        "WHERE " +

                        "strftime('%Y',increment.createDate) = strftime('%Y',date('now')) " +
                        "AND  strftime('%m',increment.createDate) = strftime('%m',date('now'))" +
                        ")"
                ;
        Cursor cursor = db.rawQuery(sql, new String[]{firm, customer});
        int x = cursor.getCount();
        cursor.close();
        boolean isLate = x > 0;
        return isLate;


    }

    /**
     * Runs the same unpaid-this-month query as dayOfMonthLateCustomer1 for every customer of the
     * firm.
     */
    public Cursor dayOfMonthLateCustomer(String firm) {

        SQLiteDatabase db = this.getWritableDatabase();

        String sql =
                "SELECT "
                        +
                       "custom.id as idCustom, " +
                       "custom.name, " +
                       "custom.age, " +
                       "custom.job, " +
                       "custom.phonenumber, " +
                       "custom.address, " +
                       "custom.account_no, " +

                       "custom.amountCost, " +
                       "custom.total, " +
                       "custom.monthlyInstallment , " +
                       "custom.info, " +
                       "custom.idcreditor, " +
                       "contracts.id, " +

                       "contracts.namecontracts, " +
                       "MAX(increment.createdate) as createDate, " +

                        "sum(increment.amountplus)," +
                        "sum(increment.amountdesc) " +

                    "FROM contracts " +

                    "INNER join increment on increment.idcontracts = contracts.id " +
                        "INNER join custom on custom.id = contracts.idcustom  " +

                        "WHERE custom.id_firm=? " +

                    "GROUP by contracts.id HAVING " +
                    "contracts.id not in " +
                    "(SELECT contracts.id FROM increment " +
                    "INNER JOIN contracts ON contracts.id = increment.idcontracts " +
                    "GROUP BY contracts.id " +
                    "Having sum(increment.amountplus) - sum(increment.amountdesc) = 0) " +

                    "and custom.archives!='true' " +
                    "and contracts.id not in ( " +
                    "select DISTINCT increment.idcontracts from increment " +

                    "WHERE " +

                    "strftime('%Y',increment.createDate) = strftime('%Y',date('now')) " +
                    "AND  strftime('%m',increment.createDate) = strftime('%m',date('now'))" +
                    ")"
                ;
        Cursor cursor = db.rawQuery(sql, new String[]{firm});

        return cursor;
    }


    //Reportings

    public Cursor paid(String startDate, String endDate, String firm) {

        SQLiteDatabase db = getWritableDatabase();

        // Lists the firm's payments (amountDesc non-zero and containing a digit) whose increment
        // date falls between startDate and endDate inclusive, newest first. The trailing " and ?"
        // is appended at the rawQuery call, so the bound values fill id_firm, the start and the
        // end in that order.
        String sql = "select custom.name, custom.address, custom.cnic, custom.createDate, custom.account_no, custom.amountCost, custom.idCreditor," +
                " contracts.nameContracts,contracts.contractsCost," +
                "increment.amountDesc,increment.createDate from custom,contracts,increment where id_firm=? " +
                "AND increment.amountDesc!=0 " +
                "and increment.amountDesc glob '*[0-9]*' " +
                " and contracts.idCustom==custom.id and  increment.idContracts==contracts.id " +
                "AND increment.createDate " +
                " BETWEEN ?";


        Cursor cursor = db.rawQuery(sql
                +
                " and ?"
                +
                " order by increment.createDate desc", new String[]{firm, startDate, endDate});
        return cursor;
    }


    /**
     * Returns the same payment rows as paid, ordered by account number cast to an integer.
     */
    public Cursor paidSortAccountNo(String starTdate, String endDate, String firm) {

        Cursor cursor;
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select custom.name, custom.address, custom.cnic, custom.createDate, custom.account_no, custom.amountCost, custom.idCreditor," +
                " contracts.nameContracts,contracts.contractsCost," +
                "increment.amountDesc,increment.createDate from custom,contracts,increment where id_firm=? " +
                "AND increment.amountDesc!=0 " +
                "and increment.amountDesc glob '*[0-9]*' " +
                " and contracts.idCustom==custom.id and  increment.idContracts==contracts.id " +
                "AND increment.createDate" +
                "  BETWEEN ?"
                + " and ?"
                + " order by CAST(custom.account_no  AS INTEGER)";

        cursor = db.rawQuery(sql, new String[]{firm, starTdate, endDate});
        return cursor;
    }


    /**
     * Lists the sale entries of contracts created in the date range, one row per increment whose
     * amountCost is set (not NULL, '' or '0'), newest contract first. amountCost is aliased
     * sale_price, and the customer and contract ids are aliased so they stay distinct.
     */
    public Cursor debt(String startDate, String endDate, String firm) {

        SQLiteDatabase db = getWritableDatabase();

        String sql = "select custom.id AS customerId, custom.name, custom.address, custom.cnic, custom.account_no, custom.createDate, custom.amountCost, custom.idCreditor, " +
                "contracts.id AS contractId, contracts.nameContracts," +
                "contracts.contractsCost,contracts.purchase_price,contracts.discount,contracts.advance_amount, " +
                "increment.amountCost AS sale_price, increment.amountDesc, increment.createDate " +
                "from custom,contracts,increment " +
                "where id_firm=? AND increment.amountCost NOT NULL " +
                "AND increment.amountCost !='' " +
                "AND increment.amountCost !='0' " +
                "AND increment.idc==custom.id AND increment.idContracts == contracts.id " +
                "AND contracts.idCustom==custom.id " +
                "AND contracts.createDate  " +
                "BETWEEN ?"
                ;

        Cursor cursor = db.rawQuery(sql
                +
                " and ?"
                + " order by contracts.createDate desc"
                , new String[]{firm, startDate, endDate});
        return cursor;
    }


    /**
     * Returns the same rows as debt, ordered numerically by account number.
     */
    public Cursor debtSortByAccount(String startDate, String endDate, String firm) {
        Cursor cursor;
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select custom.id AS customerId, custom.name, custom.address, custom.cnic, custom.account_no, custom.createDate, custom.amountCost, custom.idCreditor, " +
                "contracts.id AS contractId, contracts.nameContracts," +
                "contracts.contractsCost,contracts.purchase_price,contracts.discount,contracts.advance_amount, " +
                "increment.amountCost AS sale_price, increment.amountDesc, increment.createDate " +
                "from custom,contracts,increment " +
                "where id_firm=? AND increment.amountCost NOT NULL " +
                "AND increment.amountCost !='' " +
                "AND increment.amountCost !='0' AND increment.idc==custom.id AND increment.idContracts == contracts.id " +
                "AND contracts.idCustom==custom.id " +
                "AND contracts.createDate  "
                + "BETWEEN ? and ?"
                + " order by CAST(custom.account_no  AS INTEGER)";

        cursor = db.rawQuery(sql, new String[]{firm, startDate, endDate});
        return cursor;
    }


    /**
     * Returns customers created between startDate and endDate across all firms, newest first.
     */
    public Cursor totalCost(String startDate, String endDate) {
        Cursor cursor;
        SQLiteDatabase database = getWritableDatabase();
        String sql = "select * from custom where createDate BETWEEN ? and ? order by createDate desc";
        cursor = database.rawQuery(sql, new String[]{startDate, endDate});
        return cursor;
    }


    /**
     * Lists sale entries of the firm's customers whose total is below 1. The aliases keep the
     * custom createDate and amountCost apart from the increment columns of the same names in the
     * cursor.
     */
    public Cursor zeroRemaining(String firm) {

        Cursor cursor;
        SQLiteDatabase db = getWritableDatabase();
        String sql = "select custom.id AS customerId, custom.name, custom.address, custom.cnic, custom.account_no, custom.total," +
                " custom.createDate as customCreateDate, custom.amountCost AS customAccountCost, custom.idCreditor, " +
                " contracts.id AS contractsId, " +
                "contracts.nameContracts,contracts.contractsCost,contracts.purchase_price, " +
                "contracts.discount,contracts.advance_amount,  increment.amountCost, " +
                "increment.amountDesc, increment.createDate  " +
                " from custom,contracts,increment  " +
                " where id_firm=? AND " +
                " total < 1  AND increment.idc==custom.id AND " +
                "increment.idContracts == contracts.id  " +
                " AND increment.amountCost NOT NULL AND increment.amountCost !=''" +
                " AND increment.amountCost !='0' ";
        cursor = db.rawQuery(sql, new String[]{firm});
        return cursor;
    }

    /**
     * Returns the same rows as zeroRemaining, ordered numerically by account number.
     */
    public Cursor zeroRemainingSortByAccount(String firm) {

        Cursor cursor;

        SQLiteDatabase db = getWritableDatabase();

        String sql = "select custom.id AS customerId, custom.name, custom.address, custom.cnic, custom.account_no, custom.total, custom.createDate as customCreateDate, custom.amountCost AS customAccountCost, custom.idCreditor, " +
                " contracts.id AS contractsId, " +
                "contracts.nameContracts,contracts.contractsCost,contracts.purchase_price, " +
                "contracts.discount,contracts.advance_amount,  increment.amountCost, " +
                "increment.amountDesc, increment.createDate  " +
                " from custom,contracts,increment  " +
                " where id_firm=? AND " +
                " total < 1  AND increment.idc==custom.id AND " +
                "increment.idContracts == contracts.id  " +
                " AND increment.amountCost NOT NULL AND increment.amountCost !=''" +
                " AND increment.amountCost !='0' " +
                " ORDER BY CAST(custom.account_no AS INTEGER)";

        cursor = db.rawQuery(sql, new String[]{firm});
        return cursor;
    }


    /**
     * Counts a contract's payments, meaning increments with a non-zero, digit-bearing amountDesc,
     * and returns the count as text.
     */
    public String getAmountDescCount(int customerId, int contractId) {
        String countAmountDesc;

        SQLiteDatabase db = this.getReadableDatabase();


        String sql = " SELECT  count(*) as 'numberMonthly' FROM increment where idc=" + customerId + " and idContracts == " + contractId + " and amountDesc != 0 and amountDesc  GLOB    '*[0-9]*'";
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        countAmountDesc = cursor.getString(cursor.getColumnIndex("numberMonthly"));
        cursor.close();

        return countAmountDesc;
    }


    /**
     * Takes the first increment of contract colIdContract for customer id and returns amountCost
     * minus amountPlus. For example, 10000 minus 8000 gives 2000. A matching increment must exist,
     * or the read throws.
     */
    public double getAdvance(String tablename, String colIdContract, String id) {
        double advance ;
        String sql = " SELECT * FROM " + tablename + " WHERE idContracts = ? AND idc = ?";


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{colIdContract, id});

       cursor.moveToFirst();
       advance  = cursor.getFloat(cursor.getColumnIndex("amountCost")) - cursor.getFloat(cursor.getColumnIndex("amountPlus"));

        return advance;
    }


    /**
     * Lists contracts created before the current month for the firm's active customers whose total
     * is above 0. 'YYYY-MM' strings compare correctly as text because the month is zero-padded.
     */
    public Cursor getCurrentMonthPayableContracts(String firm) {

        String query = "SELECT custom.id AS idcustom, "+
                "custom.name AS nameCustomer," +
                "custom.account_no AS accountCustom, "+
                "custom.phonenumber AS phonenumber," +
                "custom.address AS addressCustom, "+
                "contracts.id AS idcontracts, "+
                "contracts.monthlyinstallment AS contractsMonthly," +
                " contracts.namecontracts AS namecontracts, " +
                "contracts.info AS infoContract "+
                "FROM custom INNER JOIN contracts ON contracts.idCustom = custom.id " +
                "WHERE strftime('%Y-%m',contracts.createDate) < strftime('%Y-%m','now') "+
        "AND custom.id_firm=? " +
                "AND custom.total != 0.0 "+
                "AND custom.total > 0.0 "+
                "AND custom.archives == 'false'";


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{firm});

        return cursor;
    }


    /**
     * Returns the same rows as getCurrentMonthPayableContracts, ordered numerically by account
     * number.
     */
    public Cursor getCurrentMonthPayableContractsSortByAccount(String firm) {

        String query ="SELECT custom.id AS idcustom, "+
                "custom.name AS nameCustomer," +
                "custom.account_no AS accountCustom, "+
                "custom.phonenumber AS phonenumber," +
                "custom.address AS addressCustom, "+
                "contracts.id AS idcontracts, " +
                "contracts.monthlyinstallment AS contractsMonthly," +
                " contracts.namecontracts AS namecontracts, " +
                "contracts.info AS infoContract "+
                "FROM custom INNER JOIN contracts ON contracts.idCustom = custom.id "+
                "WHERE strftime('%Y-%m',contracts.createDate) < strftime('%Y-%m','now') " +
                "AND custom.id_firm=? "+
                "AND custom.total != 0.0 "+
                "AND custom.total > 0.0 "+
                "AND custom.archives == 'false' order by CAST(custom.account_no AS INTEGER)";


        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{firm});

        return cursor;
    }


    /**
     * Adds the purchase prices of all contracts belonging to customers of the creditor. a stays
     * 0.0 only if the cursor has no row; SUM itself returns a row even when nothing matches.
     */
    public Double getSumPurchasePriceOfCreditor(String creditorId) {
        Double a = 0.0;

        String query = "SELECT " +
                "sum(contracts.purchase_price) as sum " +
                "FROM contracts " +

                "WHERE contracts.idCustom IN " +
                "(SELECT id " +
                "FROM custom " +

                "WHERE idCreditor = ?)";



        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{creditorId});
        if (cursor.moveToFirst()) {
            a = cursor.getDouble(cursor.getColumnIndex("sum"));
        }
        return a;
    }


    /**
     * Adds the advance amounts of the creditor's contracts, the same way as
     * getSumPurchasePriceOfCreditor.
     */
    public Double getAdvanceOfCreditor(String creditorId) {
        Double a = 0.0;

        String query = "SELECT " +
                "sum(contracts.advance_amount) as sum " +
                "FROM contracts " +

                "WHERE contracts.idCustom IN " +
                "(SELECT id " +
                "FROM custom " +

                "WHERE idCreditor = ?)";



        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{creditorId});
        if (cursor.moveToFirst()) {
            a = cursor.getDouble(cursor.getColumnIndex("sum"));
        }
        return a;
    }

    /**
     * Returns one row per contract of the creditor whose payments have reached the amounts added,
     * with profit equal to sum(amountCost) minus purchase_price minus discount. For example, 12000
     * minus 9000 minus 500 gives 2500.
     */
    public Cursor getClosedContracts(String creditorId) {

        String query="select increment.idContracts, (sum(increment.amountCost) - contracts.purchase_price - contracts.discount) as profit " +
                " from increment inner join contracts on increment.idContracts = contracts.id" +
                " left join custom on contracts.idCustom = custom.id group by increment.idContracts having " +

                " sum(increment.amountDesc) >= sum(increment.amountPlus) and custom.idCreditor = ?";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{creditorId});

        return cursor;


    }

    /**
     * Adds the discounts of the creditor's contracts.
     */
    public Double getSumDiscountOfCreditor(String creditorId) {
        Double a = 0.0;

        String query = "SELECT " +
                "sum(contracts.discount) as sum " +
                "FROM contracts " +

                "WHERE contracts.idCustom IN " +
                "(SELECT id " +
                "FROM custom " +

                "WHERE idCreditor = ?)";



        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{creditorId});
        if (cursor.moveToFirst()) {
            a = cursor.getDouble(cursor.getColumnIndex("sum"));
        }
        return a;
    }

    /**
     * Sums this month's payments on the contract, counting only increments whose customer belongs
     * to the firm. Without GROUP BY, the aggregate yields a single row, so the loop adds one
     * value.
     */
    public double getCurrentMonthAmountDesc1(String contractId,String firm) {
        double  result = 0f;
        String query =
                "SELECT "+
                        "idc, "+
                        "SUM(amountDesc) AS amountDesc " +
                        "FROM increment "+
                        "WHERE strftime('%Y-%m',createDate) = strftime('%Y-%m',date('now')) "+
                        "AND idContracts = ? "+
                        "AND idc IN "+
                        "(SELECT id from custom WHERE id_firm=?)";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{contractId, firm});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result+=cursor.getFloat(cursor.getColumnIndex("amountDesc"));
                cursor.moveToNext();
            }
        }
        return result;
    }


    /**
     * Gives all-time payments on the contract for the firm's customers, in one aggregate row.
     */
    public double getAmountDesc(String contractId,String firm) {
        double  result = 0f;
        String query =
                "SELECT "+
                        "idc, "+
                        "SUM(amountDesc) AS amountDesc " +
                        "FROM increment "+
                        "WHERE  "+
                        "idContracts = ? "+
                        "AND idc IN "+
                        "(SELECT id from custom WHERE id_firm=?)";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{contractId, firm});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result+=cursor.getFloat(cursor.getColumnIndex("amountDesc"));
                cursor.moveToNext();
            }
        }
        return result;
    }

    /**
     * Gives all-time amountPlus on the contract. The sum is aliased amountDesc, which is the
     * column name the read below looks up.
     */
    public double getAmountPlus(String contractId,String firm) {
        double  result = 0f;
        String query =
                "SELECT "+
                        "idc, "+
                        "SUM(amountPlus) AS amountDesc " +
                        "FROM increment "+
                        "WHERE  "+
                        "idContracts = ? "+
                        "AND idc IN "+
                        "(SELECT id from custom WHERE id_firm=?)";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{contractId, firm});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result+=cursor.getFloat(cursor.getColumnIndex("amountDesc"));
                cursor.moveToNext();
            }
        }
        return result;
    }

    /**
     * Returns the contract's createDate text, or null when no contract has that id.
     */
    public String getMonth(int month, int contractId ) {
        String query =
                "SELECT " +
                        "createDate " +
                        "FROM contracts " +
                        "WHERE id = " + contractId;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.moveToFirst()){
            return cursor.getString(cursor.getColumnIndex("createDate"));

        }
        return null;
    }

    /**
     * Returns the contract's createDate text, or null when the id matches no contract.
     */
    public String getContractDate( int contractId ) {
        String query =
                "SELECT " +
                        "createDate " +
                        "FROM contracts " +
                        "WHERE id = " + contractId;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.moveToFirst()){
            return cursor.getString(cursor.getColumnIndex("createDate"));

        }
        return null;
    }

    /**
     * strftime('%m') yields a zero-padded month, so '07' parses to 7.0. It returns 0 when the id
     * matches no contract, and createDate must be a date strftime can read.
     */
    public float getMonth1( int contractId ) {

        String query = "select strftime('%m',contracts.createDate) as month from contracts where id = "+contractId;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.moveToFirst()){
            String month = cursor.getString(cursor.getColumnIndex("month"));
            return Float.parseFloat(month);

        }
        return 0f;
    }


    /**
     * Returns the current UTC month from SQLite as a number from 1 to 12.
     */
    public float getTodayMonth(  ) {

        String query = "select strftime('%m','now') as month";

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if(cursor.moveToFirst()){
            String month = cursor.getString(cursor.getColumnIndex("month"));
            return Float.parseFloat(month);

        }
        return 0f;
    }

    /**
     * Returns the time elapsed between the given date and now, in seconds.
     * @param createDate date understood by SQLite's strftime
     * @return difference in seconds
     * */
    public double getDifferenceInMonths(String createDate){
        double dif=0.0;

        // strftime('%s') gives Unix seconds, and a date without a time counts from midnight UTC. A
        // createDate exactly two days before now gives 172800; dividing by 86400 gives days.
        // createDate must be readable by strftime for parseDouble to receive a number.
        String query = "SELECT strftime('%s','now') - strftime('%s', ?) as month;";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{createDate});
        if(cursor.moveToFirst()){
            String month = cursor.getString(cursor.getColumnIndex("month"));
            dif = Double.parseDouble(month);

        }
        return dif;

    }

    /**
     * Despite the name, fills every creditor field except id_firm for the firm's creditors. A row
     * that throws while being read is skipped and the rest are still returned.
     */
    public ArrayList<CreditorEntity> getCreditorIdAndName(String firm) {
        ArrayList<CreditorEntity> DataList;
        DataList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT " +
                " * " + " FROM creditor WHERE id_firm=?", new String[]{firm});

        while (cursor.moveToNext()) {
            try {
                CreditorEntity creditorEntity = new CreditorEntity();
                creditorEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                creditorEntity.setNameCreditor(cursor.getString(cursor.getColumnIndex("name_Creditor")));
                creditorEntity.setRegistrationNO(cursor.getString(cursor.getColumnIndex("registrationNO")));
                creditorEntity.setEquityCapital(cursor.getFloat(cursor.getColumnIndex("equityCapital")));
                creditorEntity.setCurrencyCreditor(cursor.getString(cursor.getColumnIndex("Currency")));
                creditorEntity.setMobileNo(cursor.getString(cursor.getColumnIndex("mobile_no")));
                creditorEntity.setAccountNo(cursor.getString(cursor.getColumnIndex("account_no")));
                creditorEntity.setAddress(cursor.getString(cursor.getColumnIndex("address")));

                DataList.add(creditorEntity);
            } catch (Exception e) {
                // skip rows that cannot be read
            }
        }
        cursor.close();
        return DataList;
    }


    /**
     * Sums sumSelecCase over the increments of customers linked to the creditor, across all firms.
     * It returns 0 when the cursor has no row.
     */
    public float sumTotalAmountOrg(String sumSelecCase, int creditorId, boolean isActiveOrArchives) {

        Cursor cursor;
        float sum;
        SQLiteDatabase database = getReadableDatabase();


        String sql = "select sum(" + sumSelecCase + ") from increment , custom" +
                " where increment.idc==custom.id and custom.idCreditor==" +
                creditorId
               ;

        cursor = database.rawQuery(sql, null);


        if (cursor.moveToFirst()) {
            sum = cursor.getFloat(0);
            return sum;
        } else {
            return 0;
        }

    }

    /**
     * The id is quoted, but idCustom's integer affinity converts '5' to 5 before comparing. On
     * failure, the count is 0 and the error is shown as a toast.
     */
    public int getNumberContractsToCustom(int id) {
        int countList = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT count(id) FROM contracts where idCustom =='" + id + "'", null);

            if (cursor.moveToFirst()) {
                countList = cursor.getInt(0);
            }
        } catch (Exception e) {
            countList = 0;
            Util.shortToast(context,e.getMessage());

        } finally {
            cursor.close();
            db.close();
        }

        return countList;
    }

    /**
     * Counts rows of tableName whose case1 column references the given id, which shows whether
     * that id is still in use. It works the same way as getNumberContractsToCustom.
     */
    public int getReferenceCount(String tableName, String case1,int id) {
        int countList = 0;
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT count(id) FROM "+tableName+" where "+case1+"=='" + id + "'", null);

            if (cursor.moveToFirst()) {
                countList = cursor.getInt(0);
            }
        } catch (Exception e) {
            countList = 0;
            Util.shortToast(context,e.getMessage());

        } finally {
            cursor.close();
            db.close();
        }

        return countList;
    }


    /**
     * Returns the customer's contracts whose archives text equals the string form of isActive, so
     * false selects rows stored with 'false'. It returns null, not an empty list, when no contract
     * matches or reading throws.
     */
    public ArrayList<ContractsEntity> getContractsByIdCustom(int customerId, boolean isActive) {
        ArrayList<ContractsEntity> list;
        ContractsEntity contractsEntity ;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            String req = "SELECT * FROM contracts WHERE idCustom =='" + customerId + "' AND archives == '" + isActive +"'";
            cursor = db.rawQuery(req, null);

            if (cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    contractsEntity = new ContractsEntity();
                    contractsEntity.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    contractsEntity.setName(cursor.getString(cursor.getColumnIndex("nameContracts")));
                    contractsEntity.setCreateDate(cursor.getString(cursor.getColumnIndex("createDate")));
                    contractsEntity.setCost(cursor.getString(cursor.getColumnIndex("contractsCost")));
                    contractsEntity.setTotal(cursor.getString(cursor.getColumnIndex("contractsTotal")));
                    contractsEntity.setMonthlyInstallment(cursor.getString(cursor.getColumnIndex("monthlyInstallment")));
                    contractsEntity.setInfo(cursor.getString(cursor.getColumnIndex("info")));
                    contractsEntity.setArchives(cursor.getString(cursor.getColumnIndex("archives")));
                    contractsEntity.setIdCustom(cursor.getInt(cursor.getColumnIndex("idCustom")));
                    contractsEntity.setGuarantee(cursor.getString(cursor.getColumnIndex("guarantee")));
                    contractsEntity.setAdvanceAmount(cursor.getString(cursor.getColumnIndex("advance_amount")));
                    contractsEntity.setDiscount(cursor.getString(cursor.getColumnIndex("discount")));
                    contractsEntity.setPurchasePrice(cursor.getString(cursor.getColumnIndex("purchase_price")));
                    list.add(contractsEntity);
                } while (cursor.moveToNext());

                return list;
            }


        } catch (Exception e) {
            Log.d("contractsget",e.getMessage());
            Util.shortToast(context,e.getMessage());
        } finally {
            cursor.close();
            db.close();
        }
        return null;
    }


    /**
     * Same filter as getContractsByIdCustom, but returns only the contract names, or null when
     * nothing matches.
     */
    public ArrayList<CharSequence> getContractName(int customerId, boolean isActive) {
        ArrayList<CharSequence> list;
        String name;

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        try {
            String req = "SELECT * FROM contracts WHERE idCustom =='" + customerId + "' AND archives == '" + isActive +"'";
            cursor = db.rawQuery(req, null);

            if (cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    name = cursor.getString(cursor.getColumnIndex("nameContracts"));
                    list.add(name);
                } while (cursor.moveToNext());

                return list;
            }


        } catch (Exception e) {
            Log.d("contractsget",e.getMessage());
            Util.shortToast(context,e.getMessage());
        } finally {
            cursor.close();
            db.close();
        }
        return null;
    }
}
