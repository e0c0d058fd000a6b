/*
 * Keeps the app's data in a local SQLite file in six tables: tb_forfait, tb_operateur, tb_radio,
 * tb_service, tb_langue and tb_donne. SQLiteOpenHelper calls onCreate to build every table the
 * first time the file is opened, and calls onUpgrade to drop and rebuild them when the version
 * passed to super is raised. Each table has an insert method, a delete-all method and a reader,
 * and every table except tb_donne also has a count method. Insert methods map their arguments to
 * columns through ContentValues. Readers fetch columns by position, so they depend on the column
 * order written in onCreate, and they pass each value through the shared fields s0 to s61 before
 * building the object.
 */
package proj.scannn.android.gms.samples.vision.tt;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Every method gets its database from getWritableDatabase or getReadableDatabase, which the helper
 * caches and reuses. No method here closes the database; each closes only the cursor it opened.
 */
public class BD_sqlite extends SQLiteOpenHelper {

    /**
     * File name given to SQLiteOpenHelper. Changing it makes the helper create a new, empty
     * database under the new name, and rows stored under the old name are no longer read.
     */
    public static final String BDname = "data.db" ;
    /**
     * Scratch slots that the readers fill with one row's columns, column n going into sn, before
     * they build an object. The 62 slots cover the widest table, tb_langue, whose indexes run 0 to
     * 61. Because these are instance fields, they still hold the last row's values after a read.
     * Two reads running at once on the same instance would write the same slots.
     */
    public  String s0 ,s1 ,s2 ,s3 ,s4 ,s5 ,s6 ,s7 ,s8 ,s9 ,s10 ,s11 ,s12 ,  s13, s14,s15,s16,s17,s18,s19 ,s20,s21,s22,s23,s24,s25,s26,s27,s28,s29,s30,s31,s32,s33,s34,s35,s36,s37,s38,s39,s40,s41,s42,s43,s44,s45,s46,s47,s48,s49,s50,s51,s52,s53,s54,s55,s56,s57,s58,s59,s60,s61;


    /**
     * Version 1 is the schema level stored in the file. Raising it makes the next open call
     * onUpgrade, which drops every table along with its rows and rebuilds it. The null argument
     * selects the default cursor factory.
     */
    public BD_sqlite(Context context) {
        super(context, BDname, null, 1);
    }

    /**
     * Runs only when the helper opens a file that has no schema yet. The column order declared
     * here is what every getString(index) in the readers relies on. Adding a column in the middle
     * of a table would shift every later index and put values into the wrong constructor
     * arguments.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

       // 15 columns, read as indexes 0 to 14 by getallarecord. Every column is TEXT, so
       // numeric-looking values such as num and prix compare as text: ORDER BY num places "10"
       // before "9".
       db.execSQL("create table tb_forfait " +
                "(id_forfait TEXT PRIMARY KEY," + "nom_forfait TEXT "+",code_f TEXT,code_suivi TEXT,text_affich TEXT, operateur TEXT,type TEXT "+",detaille TEXT,prix TEXT,num TEXT,language TEXT,idoperateur TEXT,couleur TEXT"+",code_desa TEXT,type_forfait TEXT"+")");


        // 10 columns, read as indexes 0 to 9 by getallop. id_operateur is the primary key, so
        // insertoperateur fails on a repeated id.
        db.execSQL("create table tb_operateur " +
                "(id_operateur TEXT PRIMARY KEY," + "nom_operateur TEXT "+",code_nat_operateur TEXT,code_recharge_ussd TEXT,code_recharge_msg TEXT, code_recharge_longueur TEXT,type_recharge TEXT"+",nom_p TEXT,coleur_p TEXT,solde TEXT"+")");

        // 9 columns, read as indexes 0 to 8 by getallradio.
        db.execSQL("create table tb_radio " +
                "(id_radio TEXT PRIMARY KEY," + "nom TEXT "+",url_site TEXT,url_stream TEXT,url_logo TEXT, frequence TEXT,pays_id TEXT"+",pays_nom TEXT,coleur TEXT"+")");
        // 13 columns, read as indexes 0 to 12 by getallserv. lang_service and operateur are the
        // two columns that getfCountserv and getallserv filter on.
        db.execSQL("create table tb_service "
                + "("
                + " id_service TEXT PRIMARY KEY, "
                + " num_service TEXT, "
                + " nom_service TEXT, "
                + " code_service TEXT, "
                + " desc_service TEXT, "
                + " operateur TEXT, "
                + " type_service TEXT, "
                + " code_nat TEXT, "
                + " lang_service TEXT, "
                + " att1_service TEXT, "
                + " att2_service TEXT, "
                + " att3_service TEXT, "
                + " att4_service TEXT" + ")");
        // 19 columns, read as indexes 0 to 18 by getdonne. Because id_donne is the primary key,
        // inserting a second row with an id already present fails, and insertdonne then returns
        // false.
        db.execSQL("create table tb_donne "
                + "("
                + " id_donne TEXT PRIMARY KEY, "
                + " language TEXT, "
                + " defaultop TEXT, "
                + " mise_jour_app_num TEXT, "
                + " mise_jour_app TEXT, "
                + " mise_jour_forf_num TEXT, "
                + " mise_jour_forf TEXT, "
                + " mise_jour_op_num TEXT, "
                + " mise_jour_op TEXT, "
                + " mise_jour_rad_num TEXT, "
                + " mise_jour_rad TEXT, "
                + " mise_jour_ser_num TEXT, "
                + " mise_jour_ser TEXT,"

                + "mise_jour_lang_num TEXT,"
                + "mise_jour_lang TEXT,"

                + "coleur_p TEXT,"
                + "animation TEXT,"
                + "teluser TEXT,"
                + "id_operateur_cr TEXT" + ")");
        // 62 columns, read as indexes 0 to 61 by getalllang, which matches slots s0 to s61. SQLite
        // ignores the extra spaces inside the text, such as in " anim_act", so the column is still
        // named anim_act.
        db.execSQL("create table tb_langue " +
                "( id_lang TEXT PRIMARY KEY,"+
                " num_lang TEXT,"+
                "abr_lang TEXT," +
                "nom_fr TEXT," +
                "nom_ar TEXT," +
                "lang_direction TEXT," +
                "mfn TEXT," +
                "mfd TEXT," +
                "mr1n TEXT," +
                "mr1d TEXT," +
                "msn TEXT," +
                "msd TEXT," +
                "mrn  TEXT," +
                "mrd TEXT," +
                "mms TEXT," +
                "aucune TEXT," +
                "espace_client TEXT," +
                "mon_num_txt TEXT," +
                "msg_nom TEXT," +
                "msg_des TEXT," +
                "msg_close TEXT," +
                "internet_txt TEXT," +
                "msg_txt TEXT," +
                "appel_txt TEXT," +
                "confirm_txt TEXT," +
                "desactive_txt TEXT," +
                "acheter_txt TEXT," +
                "flash_txt TEXT," +
                "aide_ocr_txt TEXT," +
                "code_ocr_txt TEXT," +
                "ran_txt TEXT," +
                "lang_stat_txt TEXT," +
                "para_nom TEXT," +
                "m_opera_nom TEXT," +
                "m_opera_desc TEXT," +
                "m_anim_nom TEXT," +
                "m_anim_desc TEXT," +
                " anim_act TEXT," +
                "anim_desact TEXT," +
                "m_lang_nom TEXT," +
                "m_lang_desc TEXT," +
                "aprop_nom TEXT," +
                "aprop_desc TEXT," +
                "aprop_maj TEXT," +
                "nom_app_ar TEXT," +
                "nom_app_fr TEXT," +
                "radionom TEXT," +
                "m1 TEXT," +
                "m2 TEXT," +
                "m3 TEXT," +
                "m4 TEXT," +
                "m5 TEXT,"+
                "autre_1 TEXT," +
                "autre_2 TEXT," +
                "autre_3 TEXT," +
                "autre_4 TEXT," +
                " autre_5 TEXT," +
                "autre_6 TEXT," +
                "autre_7 TEXT," +
                "autre_8 TEXT," +
                "autre_9 TEXT," +
                "autre_10 TEXT" +
                ")");

    }

    /**
     * Drops all six tables and their rows whatever oldVersion and newVersion are, so no stored
     * data survives an upgrade. IF EXISTS lets each drop succeed even when that table is missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tb_forfait");
        db.execSQL("DROP TABLE IF EXISTS tb_operateur");
        db.execSQL("DROP TABLE IF EXISTS tb_radio");
        db.execSQL("DROP TABLE IF EXISTS tb_service");
        db.execSQL("DROP TABLE IF EXISTS tb_langue");
        db.execSQL("DROP TABLE IF EXISTS tb_donne");
        // Rebuilds the empty schema after the drops. Without this step, every later query would
        // fail with a "no such table" error.
        onCreate(db);
    }

    /**
     * Adds one tb_forfait row. The code_forfait argument goes into column code_f, and every other
     * argument goes into the column of the same name. SQLiteDatabase.insert reports a failure,
     * such as a repeated id_forfait, by returning -1 rather than throwing, and this method turns
     * that into false.
     */
    public boolean insertdata (String id_forfait,String nom_forfait,String code_forfait,String code_suivi,String text_affich, String operateur,String type,String detaille, String prix,String num,String language,String idoperateur,String couleur,String code_desa,String type_forfait)
    {
        // On a new install, this first call creates the file and runs onCreate before the insert.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id_forfait",id_forfait);
        contentValues.put("nom_forfait",nom_forfait);
        contentValues.put("code_f",code_forfait);
        contentValues.put("code_suivi",code_suivi);
        contentValues.put("text_affich",text_affich);
        contentValues.put("operateur",operateur);
        contentValues.put("type",type);
        contentValues.put("detaille",detaille);
        contentValues.put("prix",prix);
        contentValues.put("num",num);
        contentValues.put("language",language);
        contentValues.put("idoperateur",idoperateur);
        contentValues.put("couleur",couleur);
        contentValues.put("code_desa",code_desa);


        contentValues.put("type_forfait",type_forfait);

        // The null nullColumnHack never matters here, because all 15 keys are always put, so
        // contentValues is never empty.
        long result = db.insert("tb_forfait", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Counts the tb_forfait rows whose language equals lid and whose operateur equals rth. This is
     * the same filter getallarecord reads with, so the count tells a caller how many rows that
     * reader would build. The rows are loaded into a cursor and counted with getCount; the ORDER
     * BY does not change the number.
     */
    public int  getfCountop(String lid, String rth )
    {

        String countQuery = "SELECT  * FROM tb_forfait where language=? and operateur=? ORDER BY num";
        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf turns a null argument into the text "null", so the query then looks for
        // that literal text instead of failing.
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(lid), String.valueOf(rth)});
        int cou = cursor.getCount();
        cursor.close();

        return cou;
    }
    /**
     * Counts every tb_forfait row with no filter, using the same cursor-and-getCount approach as
     * getfCountop.
     */
    public int getfCount() {

        String countQuery = "SELECT  * FROM tb_forfait";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cou = cursor.getCount();
        cursor.close();
        return cou;
    }
    /**
     * Removes every tb_forfait row but keeps the table, so insertdata can fill it again. The other
     * five tables are not touched.
     */
    public void  deleteAll()
    {   SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tb_forfait ");
    }

    /**
     * Returns one forfait for each tb_forfait row whose language is lid and whose operateur is
     * rth. Each object is built from columns 0 to 14 in the order onCreate declares them. With no
     * ORDER BY, rows come back in SQLite's scan order.
     */
    public ArrayList<forfait> getallarecord(String lid, String rth )

    {   SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<forfait> list=new ArrayList<forfait>();
        String[] params = new String[]{lid,rth};
        // The missing space in "?and" is still valid SQL, because the ? ends its token.
        Cursor cursor = db.rawQuery("select * from tb_forfait where language=?and operateur=?", params);
        // The do-while reads the first row before it tests moveToNext, so at least one row must
        // match. getfCountop with the same two arguments gives that count beforehand.
        cursor.moveToFirst();
        do{

            s0 = cursor.getString(0);
            s1 = cursor.getString(1);
            s2 = cursor.getString(2);
            s3 = cursor.getString(3);
            s4 = cursor.getString(4);
            s5 = cursor.getString(5);
            s6 = cursor.getString(6);
            s7 = cursor.getString(7);
            s8 = cursor.getString(8);
            s9 = cursor.getString(9);
            s10 = cursor.getString(10);
            s11 = cursor.getString(11);
            s12 = cursor.getString(12);
            s13 = cursor.getString(13);
            s14= cursor.getString(14);
            // Constructor arguments follow column order; for example, s2 carries code_f and s14
            // carries type_forfait.
            list.add(new forfait(s0,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14));
        }while(cursor.moveToNext());
        cursor.close();

        return list;

    }

/**
 * Adds one tb_operateur row, mapping each argument to the column of the same name. The result is a
 * boxed Boolean, false when insert returns -1, for example on a repeated id_operateur.
 */
public Boolean insertoperateur(String id_operateur, String nom_operateur, String code_nat_operateur, String code_recharge_ussd, String code_recharge_msg, String code_recharge_longueur, String type_recharge, String nom_p, String coleur_p, String solde)
{SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("id_operateur",id_operateur);
    contentValues.put("nom_operateur",nom_operateur);
    contentValues.put("code_nat_operateur",code_nat_operateur);
    contentValues.put("code_recharge_ussd",code_recharge_ussd);
    contentValues.put("code_recharge_msg",code_recharge_msg);
    contentValues.put("code_recharge_longueur",code_recharge_longueur);
    contentValues.put("type_recharge",type_recharge);
    contentValues.put("nom_p",nom_p);
    contentValues.put("coleur_p",coleur_p);
    contentValues.put("solde",solde);
    long result = db.insert("tb_operateur", null, contentValues);
    if (result == -1)
        return false;
    else
        return true;
}
    /**
     * Empties tb_operateur but keeps the table, so insertoperateur can refill it.
     */
    public void  deleteAllop()
    {   SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tb_operateur ");
    }
    /**
     * Builds one operateur from columns 0 to 9 for every tb_operateur row, with no filter. As in
     * the other readers, the do-while needs at least one row; getCountop gives that count.
     */
    public ArrayList<operateur> getallop()

    {   SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<operateur> list=new ArrayList<operateur>();

        String selectQuery = "select * from tb_operateur  ";
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        do{

            s0 = cursor.getString (0);
            s1 = cursor.getString (1);
            s2 = cursor.getString (2);
            s3 = cursor.getString (3);
            s4 = cursor.getString (4);
            s5 = cursor.getString (5);
            s6 = cursor.getString (6);
            s7 = cursor.getString (7);
            s8 = cursor.getString (8);
            s9 = cursor.getString (9);
            list.add(new operateur(s0,s1,s2,s3,s4,s5,s6,s7,s8,s9));
        }while(cursor.moveToNext());
        cursor.close();

        return list;

    }

    /**
     * Counts every tb_operateur row.
     */
    public int getCountop() {

        String countQuery = "SELECT  * FROM tb_operateur";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cou = cursor.getCount();
        cursor.close();
        return cou;
    }

    /**
     * Adds one tb_radio row, mapping each argument to the column of the same name. A repeated
     * id_radio makes insert return -1, and this method then returns false.
     */
    public Boolean insertradio(String id_radio,String nom, String url_site, String url_stream, String url_logo, String frequence, String pays_id, String pays_nom,String coleur)
    {SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id_radio",id_radio);
        contentValues.put("nom",nom);
        contentValues.put("url_site",url_site);
        contentValues.put("url_stream",url_stream);
        contentValues.put("url_logo",url_logo);
        contentValues.put("frequence",frequence);
        contentValues.put("pays_id",pays_id);
        contentValues.put("pays_nom",pays_nom);
        contentValues.put("coleur",coleur);
        long result = db.insert("tb_radio", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    /**
     * Counts every tb_radio row by loading them into a cursor and calling getCount.
     */
    public int  getCountradio()
    {

        String countQuery = "SELECT  * FROM tb_radio";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cou = cursor.getCount();
        cursor.close();
        return cou;
    }
    /**
     * Empties tb_radio but keeps the table, so insertradio can refill it.
     */
    public  void deleteAllradio()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tb_radio ");
    }
    /**
     * Builds one radio from columns 0 to 8 for every tb_radio row, with no WHERE clause. At least
     * one row must exist, because the first row is read before any check.
     */
    public ArrayList<radio> getallradio(String rdf)

    {   SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<radio> list=new ArrayList<radio>();

        String selectQuery = "select * from tb_radio " ;
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        do{

            s0 = cursor.getString(0);
            s1 = cursor.getString(1);
            s2 = cursor.getString(2);
            s3 = cursor.getString(3);
            s4 = cursor.getString(4);
            s5 = cursor.getString(5);
            s6 = cursor.getString(6);
            s7 = cursor.getString(7);
            s8 = cursor.getString(8);
            list.add(new radio(s0,s1,s2,s3,s4,s5,s6,s7,s8));
        }while(cursor.moveToNext());
        cursor.close();

        return list;

    }
    /**
     * Adds one tb_service row, mapping each argument to the column of the same name. A repeated
     * id_service makes insert return -1, and this method then returns false.
     */
    public boolean insertdataser(String id_service,String num_service
            ,String nom_service
            ,String code_service
            ,String desc_service
            ,String operateur
            ,String type_service
            ,String code_nat
            ,String lang_service
            ,String att1_service
            ,String att2_service
            ,String att3_service
            ,String att4_service)
    {SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id_service",id_service);
        contentValues.put("num_service",num_service) ;
        contentValues.put("nom_service",nom_service
                ) ;
        contentValues.put( "code_service",code_service );
        contentValues.put("desc_service",desc_service) ;
        contentValues.put("operateur",operateur) ;
        contentValues.put("type_service",type_service
                ) ;
        contentValues.put( "code_nat",code_nat) ;
        contentValues.put("lang_service",lang_service
                ) ;
        contentValues.put("att1_service",att1_service
                ) ;
        contentValues.put("att2_service",att2_service
                ) ;
        contentValues.put("att3_service",att3_service
                ) ;
        contentValues.put("att4_service",att4_service);
        long result = db.insert("tb_service", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Counts the tb_service rows whose lang_service equals lid and whose operateur equals rth.
     * This is the same filter getallserv uses, so a nonzero result means that reader has a row to
     * start from. The ORDER BY does not change the count.
     */
    public int  getfCountserv(String lid, String rth )
    {

        String countQuery = "SELECT  * FROM tb_service where lang_service=? and operateur=? ORDER BY num_service";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(lid), String.valueOf(rth)});
        int cou = cursor.getCount();
        cursor.close();

        return cou;
    }
    /**
     * Counts every tb_service row with no filter.
     */
    public int getservCount() {

        String countQuery = "SELECT  * FROM tb_service";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cou = cursor.getCount();
        cursor.close();
        return cou;
    }
    /**
     * Empties tb_service but keeps the table, so insertdataser can refill it.
     */
    public void  deleteAllserv()
    {   SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tb_service");
    }

    /**
     * Returns one service for each tb_service row whose lang_service is lid and whose operateur is
     * rth, built from columns 0 to 12. The do-while needs at least one matching row.
     */
    public ArrayList<service> getallserv(String lid, String rth )

    {   SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<service> list=new ArrayList<service>();
        String[] params = new String[]{lid,rth};
        Cursor cursor = db.rawQuery("select * from tb_service where lang_service=?and operateur=?", params);
        cursor.moveToFirst();
        do{

            s0 = cursor.getString(0);
            s1 = cursor.getString(1);
            s2 = cursor.getString(2);
            s3 = cursor.getString(3);
            s4 = cursor.getString(4);
            s5 = cursor.getString(5);
            s6 = cursor.getString(6);
            s7 = cursor.getString(7);
            s8 = cursor.getString(8);
            s9 = cursor.getString(9);
            s10 = cursor.getString(10);
            s11 = cursor.getString(11);
            s12 = cursor.getString(12);
            list.add(new service(s0,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12));
        }while(cursor.moveToNext());
        cursor.close();

        return list;

    }
    /**
     * Adds one tb_langue row from 62 arguments, each stored in the column of the same name. The
     * argument order matches the column order, so the value given at position n comes back in slot
     * s(n-1) of getalllang; for example, the seventh argument, mfn, comes back as s6.
     */
    public boolean insertlang(String id_lang, String num_lang, String abr_lang, String nom_fr, String nom_ar, String lang_direction, String mfn
            , String mfd , String mr1n , String mr1d, String msn ,String msd,String mrn,String mrd,String mms,String aucune,String espace_client, String mon_num_txt, String msg_nom, String msg_des, String msg_close, String internet_txt,String msg_txt,String appel_txt,String confirm_txt
            ,String desactive_txt,String acheter_txt,String flash_txt,String aide_ocr_txt,String code_ocr_txt,String ran_txt,String lang_stat_txt,String para_nom, String m_opera_nom
            ,String m_opera_desc,String m_anim_nom,String m_anim_desc,String anim_act,String anim_desact,String m_lang_nom,String m_lang_desc,String aprop_nom,String aprop_desc,String aprop_maj,String nom_app_ar,String nom_app_fr,String radionom
            ,String m1,String m2,String m3,String m4,String m5,String autre_1,String autre_2,String autre_3,String autre_4,String autre_5
            ,String autre_6,String autre_7,String autre_8,String autre_9,String autre_10)

    {SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(  "id_lang", id_lang);
        contentValues.put("num_lang", num_lang );
        contentValues.put("abr_lang", abr_lang);
        contentValues.put("nom_fr", nom_fr);
        contentValues.put("nom_ar", nom_ar);
        contentValues.put("lang_direction", lang_direction);
        contentValues.put("mfn", mfn );
        contentValues.put("mfd", mfd);
        contentValues.put("mr1n", mr1n);
        contentValues.put("mr1d", mr1d);

        contentValues.put("msn", msn );
        contentValues.put("msd", msd);
        contentValues.put("mrn", mrn);
        contentValues.put("mrd", mrd);
        contentValues.put("mms", mms);
        contentValues.put("aucune",  aucune);
        contentValues.put("espace_client", espace_client);
        contentValues.put("mon_num_txt", mon_num_txt );
        contentValues.put("msg_nom", msg_nom);
        contentValues.put("msg_des", msg_des);
        contentValues.put("msg_close", msg_close);
        contentValues.put("internet_txt", internet_txt);

        contentValues.put("msg_txt", msg_txt);
        contentValues.put("appel_txt", appel_txt );
        contentValues.put("confirm_txt", confirm_txt);
        contentValues.put("desactive_txt", desactive_txt);
        contentValues.put("acheter_txt", acheter_txt);
        contentValues.put("flash_txt", flash_txt);
        contentValues.put("aide_ocr_txt", aide_ocr_txt);
        contentValues.put("code_ocr_txt", code_ocr_txt);

        contentValues.put("ran_txt", ran_txt);
        contentValues.put("lang_stat_txt", lang_stat_txt);
        contentValues.put("para_nom", para_nom);
        contentValues.put("m_opera_nom", m_opera_nom);
        contentValues.put("m_opera_desc", m_opera_desc);
        contentValues.put("m_anim_nom", m_anim_nom);
        contentValues.put("m_anim_desc", m_anim_desc);
        contentValues.put("anim_act", anim_act);

        contentValues.put("anim_desact", anim_desact);
        contentValues.put("m_lang_nom", m_lang_nom);
        contentValues.put("m_lang_desc", m_lang_desc);
        contentValues.put("aprop_nom", aprop_nom);
        contentValues.put("aprop_desc", aprop_desc);
        contentValues.put("aprop_maj", aprop_maj);
        contentValues.put("nom_app_ar", nom_app_ar);
        contentValues.put("nom_app_fr", nom_app_fr);

        contentValues.put("radionom", radionom);
        contentValues.put("m1", m1);
        contentValues.put("m2", m2);
        contentValues.put("m3", m3);
        contentValues.put("m4", m4);
        contentValues.put("m5", m5);
        contentValues.put("autre_1", autre_1);

        contentValues.put("autre_2", autre_2);
        contentValues.put("autre_3", autre_3);
        contentValues.put("autre_4", autre_4);
        contentValues.put("autre_5", autre_5);
        contentValues.put("autre_6", autre_6);
        contentValues.put("autre_7", autre_7);
        contentValues.put("autre_8", autre_8);
        contentValues.put("autre_9", autre_9);
        contentValues.put("autre_10", autre_10);

        // A repeated id_lang makes insert return -1, which is returned here as false.
        long result = db.insert("tb_langue", null, contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }
    /**
     * Counts every tb_langue row by loading them into a cursor and calling getCount.
     */
    public int  getCountlang()
    {

        String countQuery = "SELECT  * FROM tb_langue";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cou = cursor.getCount();
        cursor.close();
        return cou;
    }
    /**
     * Empties tb_langue but keeps the table, so insertlang can refill it.
     */
    public  void deleteAlllang()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tb_langue ");
    }
    /**
     * Builds one language object from all 62 columns, indexes 0 to 61, for every tb_langue row,
     * with no filter. At least one row must exist, because the first row is read before moveToNext
     * is tested.
     */
    public ArrayList<language> getalllang()
    {SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<language> list=new ArrayList<language>();

        String selectQuery = "select * from tb_langue " ;
        Cursor cursor = db.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        do{

            s0 = cursor.getString(0);
            s1 = cursor.getString(1);
            s2 = cursor.getString(2);
            s3 = cursor.getString(3);
            s4 = cursor.getString(4);
            s5 = cursor.getString(5);
            s6 = cursor.getString(6);
            s7 = cursor.getString(7);
            s8 = cursor.getString(8);
            s9 = cursor.getString(9);
            s10 = cursor.getString(10);
            s11 = cursor.getString(11);
            s12 = cursor.getString(12);
            s13= cursor.getString(13);
            s14 = cursor.getString(14);
            s15= cursor.getString(15);
            s16 = cursor.getString(16);
            s17 = cursor.getString(17);
            s18 = cursor.getString(18);
            s19 = cursor.getString(19);
            s20 = cursor.getString(20);
            s21 = cursor.getString(21);
            s22 = cursor.getString(22);
            s23 = cursor.getString(23);
            s24 = cursor.getString(24);
            s25 = cursor.getString(25);
            s26 = cursor.getString(26);
            s27 = cursor.getString(27);
            s28 = cursor.getString(28);
            s29 = cursor.getString(29);
            s30 = cursor.getString(30);
            s31 = cursor.getString(31);
            s32 = cursor.getString(32);
            s33 = cursor.getString(33);
            s34 = cursor.getString(34);
            s35 = cursor.getString(35);
            s36= cursor.getString(36);
            s37 = cursor.getString(37);
            s38 = cursor.getString(38);
            s39 = cursor.getString(39);
            s40= cursor.getString(40);
            s41= cursor.getString(41);
            s42 = cursor.getString(42);
            s43= cursor.getString(43);
            s44 = cursor.getString(44);
            s45= cursor.getString(45);
            s46= cursor.getString(46);
            s47= cursor.getString(47);
            s48= cursor.getString(48);
            s49 = cursor.getString(49);
            s50 = cursor.getString(50);
            s51 = cursor.getString(51);
            s52 = cursor.getString(52);
            s53 = cursor.getString(53);
            s54 = cursor.getString(54);
            s55= cursor.getString(55);
            s56= cursor.getString(56);
            s57 = cursor.getString(57);
            s58 = cursor.getString(58);
            s59 = cursor.getString(59);
            s60 = cursor.getString(60);
            s61 = cursor.getString(61);
            // The 62 values are passed in column order, id_lang first and autre_10 last.
            list.add(new language(s0,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14
            ,s15 ,s16 , s17 ,s18,s19,s20,s21,s22,s23,s24,s25,s26
            ,s27,s28,s29,s30,s31,s32,s33,s34,s35,s36,s37,s38
            ,s39,s40,s41,s42,s43,s44,s45,s46,s47,s48,s49,s50,s51,s52,s53,s54,s55,s56,s57,s58,s59,s60,s61));
        }while(cursor.moveToNext());
        cursor.close();

        return list;

    }

/**
 * Adds one tb_donne row from 19 arguments, each stored in the column of the same name. A repeated
 * id_donne makes insert return -1, and the method then returns false.
 */
public boolean insertdonne( String id_donne , String language, String defaultop, String mise_jour_app_num, String mise_jour_app, String mise_jour_forf_num, String mise_jour_forf, String mise_jour_op_num,
                            String mise_jour_op, String mise_jour_rad_num, String mise_jour_rad, String mise_jour_ser_num,
                            String mise_jour_ser, String mise_jour_lang_num,String mise_jour_lang,String coleur_p,String animation,String teluser,String id_operateur_cr)


{
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put ( "id_donne" ,            id_donne  );
    contentValues.put ( "language" ,            language );
    contentValues.put ( "defaultop" ,           defaultop );
    contentValues.put ( "mise_jour_app_num" , mise_jour_app_num );
    contentValues.put ( "mise_jour_app" , mise_jour_app  );
    contentValues.put ( "mise_jour_forf_num" ,  mise_jour_forf_num);
    contentValues.put ( "mise_jour_forf"  ,     mise_jour_forf );
    contentValues.put ( "mise_jour_op_num" ,    mise_jour_op_num   );
    contentValues.put ( "mise_jour_op"  ,       mise_jour_op        );
    contentValues.put ( "mise_jour_rad_num" ,   mise_jour_rad_num  );
    contentValues.put ( "mise_jour_rad" , mise_jour_rad   );
    contentValues.put ( "mise_jour_ser_num" , mise_jour_ser_num );
    contentValues.put ( "mise_jour_ser"  ,      mise_jour_ser );

    contentValues.put ( "mise_jour_lang_num" , mise_jour_lang_num );
    contentValues.put ( "mise_jour_lang" , mise_jour_lang  );
    contentValues.put ( "coleur_p",             coleur_p );
    contentValues.put ( "animation" ,           animation       );
    contentValues.put ( "teluser" ,             teluser  );
    contentValues.put ( "id_operateur_cr" ,     id_operateur_cr );

    long result = db.insert("tb_donne", null, contentValues);
    if (result == -1)
        return false;
    else
        return true;

}

    /**
     * Empties tb_donne but keeps the table, so insertdonne can refill it.
     */
    public void  deleteAlldonne()
    {   SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from tb_donne ");
    }
/**
 * Reads every tb_donne row into a donne built from columns 0 to 18. The table must hold at least
 * one row: the do-while reads the first row before any check. With several rows, every object is
 * built but only the final one is returned. With no ORDER BY, which row is "final" follows
 * SQLite's scan order.
 */
public  donne  getdonne()
{   SQLiteDatabase db = this.getReadableDatabase();
    // The list only gathers the built objects so that the final one can be picked after the loop.
    ArrayList<donne> list=new ArrayList<donne>();
    String selectQuery = "select * from tb_donne " ;
    Cursor cursor = db.rawQuery(selectQuery, null);
    cursor.moveToFirst();
    do{

        s0 = cursor.getString(0);
        s1 = cursor.getString(1);
        s2 = cursor.getString(2);
        s3 = cursor.getString(3);
        s4 = cursor.getString(4);
        s5 = cursor.getString(5);
        s6 = cursor.getString(6);
        s7 = cursor.getString(7);
        s8 = cursor.getString(8);
        s9 = cursor.getString(9);
        s10 = cursor.getString(10);
        s11 = cursor.getString(11);
        s12 = cursor.getString(12);

        s13= cursor.getString(13);

        s14 = cursor.getString(14);
        s15 = cursor.getString(15);
        s16 = cursor.getString(16);
        s17 = cursor.getString(17);
        s18 = cursor.getString(18);
        list.add(new donne(s0,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12 ,s13,s14,s15,s16,s17,s18));
    }while(cursor.moveToNext());
    cursor.close();

    // the last row read is returned
return list.get(list.size() - 1);

}
}
