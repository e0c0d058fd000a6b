/*
 * Holds one child of the Firebase "language" node: identifying fields followed by a long run of
 * text entries, all Strings. fragmentlangue builds each instance with
 * DataSnapshot.getValue(language.class), which creates the object through the empty constructor
 * and fills the public fields by matching child keys. It then passes every field, in declaration
 * order, to BD_sqlite.insertlang. The class has getters but no setters, so values come either from
 * that mapper or from the full constructor.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class language {
    /**
     * Field names act as the database keys. Firebase matches each child key to the field with the
     * same name, so renaming a field leaves it null after reading while the stored data stays
     * unchanged.
     */
    public String id_lang;
    /**
     * fragmentlangue sorts on num_lang with orderByChild. That sort runs in the database on the
     * stored value, so the type of this String field does not decide the order.
     */
    public String num_lang;
    public String abr_lang;
    public String nom_fr;
    public String nom_ar;
    /**
     * Kept as raw text; nothing in this class checks or converts it.
     */
    public String lang_direction;

    /**
     * Every entry from here on is passed through unchanged, and the class adds no default or
     * validation to any of them. A key missing from the database leaves its field null, and that
     * null goes into the insert as is.
     */
    public String mfn;
    public String mfd;
    public String mr1n;
    public String mr1d;
    public String msn;
    public String msd;
    public String mrn;
    public String mrd;
    public String mms;
    public String aucunee;
    public String espace_client;
    public String mon_num_txt;
    public String msg_nom;
    public String msg_des;
    public String msg_close;
    public String internet_txt;
    public String msg_txt;
    public String appel_txt;
    public String confirm_txt;
    public String desactive_txt;
    public String acheter_txt;
    public String flash_txt;
    public String aide_ocr_txt;
    public String code_ocr_txt;
    public String ran_txt;
    public String lang_stat_txt;
    public String para_nom;
    public String m_opera_nom;
    public String m_opera_desc;
    public String m_anim_nom;
    public String m_anim_desc;
    public String anim_act;
    public String anim_desact;
    public String m_lang_nom;
    public String m_lang_desc;
    public String aprop_nom;
    public String aprop_desc;
    public String aprop_maj;
    public String nom_app_ar;
    public String nom_app_fr;
    public String radionom;
    public String m1;
    public String m2;
    public String m3;
    public String m4;
    public String m5;
    /**
     * The ten autre fields are separate members rather than an array, so each is its own database
     * key and its own insertlang argument.
     */
    public String autre_1;
    public String autre_2;
    public String autre_3;
    public String autre_4;
    public String autre_5;
    public String autre_6;
    public String autre_7;
    public String autre_8;
    public String autre_9;
    public String autre_10;

    /**
     * DataSnapshot.getValue(language.class) needs this constructor; without a public no-argument
     * constructor Firebase cannot create the object and throws a DatabaseException.
     */
    public language() {
    }

    /**
     * Takes all 62 values in field declaration order. Since every value is a String, a shifted
     * argument compiles without error, so a new field must be inserted at the same position here,
     * in the field list and in the insertlang call in fragmentlangue.
     */
    public language(String id_lang, String num_lang, String abr_lang, String nom_fr, String nom_ar, String lang_direction, String mfn, String mfd, String mr1n, String mr1d, String msn, String msd, String mrn, String mrd, String mms, String aucunee, String espace_client, String mon_num_txt, String msg_nom, String msg_des, String msg_close, String internet_txt, String msg_txt, String appel_txt, String confirm_txt, String desactive_txt, String acheter_txt, String flash_txt, String aide_ocr_txt, String code_ocr_txt, String ran_txt, String lang_stat_txt, String para_nom, String m_opera_nom, String m_opera_desc, String m_anim_nom, String m_anim_desc, String anim_act, String anim_desact, String m_lang_nom, String m_lang_desc, String aprop_nom, String aprop_desc, String aprop_maj, String nom_app_ar, String nom_app_fr, String radionom, String m1, String m2, String m3, String m4, String m5, String autre_1, String autre_2, String autre_3, String autre_4, String autre_5, String autre_6, String autre_7, String autre_8, String autre_9, String autre_10) {
        this.id_lang = id_lang;
        this.num_lang = num_lang;
        this.abr_lang = abr_lang;
        this.nom_fr = nom_fr;
        this.nom_ar = nom_ar;
        this.lang_direction = lang_direction;
        this.mfn = mfn;
        this.mfd = mfd;
        this.mr1n = mr1n;
        this.mr1d = mr1d;
        this.msn = msn;
        this.msd = msd;
        this.mrn = mrn;
        this.mrd = mrd;
        this.mms = mms;
        this.aucunee = aucunee;
        this.espace_client = espace_client;
        this.mon_num_txt = mon_num_txt;
        this.msg_nom = msg_nom;
        this.msg_des = msg_des;
        this.msg_close = msg_close;
        this.internet_txt = internet_txt;
        this.msg_txt = msg_txt;
        this.appel_txt = appel_txt;
        this.confirm_txt = confirm_txt;
        this.desactive_txt = desactive_txt;
        this.acheter_txt = acheter_txt;
        this.flash_txt = flash_txt;
        this.aide_ocr_txt = aide_ocr_txt;
        this.code_ocr_txt = code_ocr_txt;
        this.ran_txt = ran_txt;
        this.lang_stat_txt = lang_stat_txt;
        this.para_nom = para_nom;
        this.m_opera_nom = m_opera_nom;
        this.m_opera_desc = m_opera_desc;
        this.m_anim_nom = m_anim_nom;
        this.m_anim_desc = m_anim_desc;
        this.anim_act = anim_act;
        this.anim_desact = anim_desact;
        this.m_lang_nom = m_lang_nom;
        this.m_lang_desc = m_lang_desc;
        this.aprop_nom = aprop_nom;
        this.aprop_desc = aprop_desc;
        this.aprop_maj = aprop_maj;
        this.nom_app_ar = nom_app_ar;
        this.nom_app_fr = nom_app_fr;
        this.radionom = radionom;
        this.m1 = m1;
        this.m2 = m2;
        this.m3 = m3;
        this.m4 = m4;
        this.m5 = m5;
        this.autre_1 = autre_1;
        this.autre_2 = autre_2;
        this.autre_3 = autre_3;
        this.autre_4 = autre_4;
        this.autre_5 = autre_5;
        this.autre_6 = autre_6;
        this.autre_7 = autre_7;
        this.autre_8 = autre_8;
        this.autre_9 = autre_9;
        this.autre_10 = autre_10;
    }

    /**
     * Each getter returns its field exactly as stored, possibly null, without computing or
     * defaulting anything. With no setters, only direct writes to the public fields change an
     * instance after creation.
     */
    public String getId_lang() {
        return id_lang;
    }

    public String getNum_lang() {
        return num_lang;
    }

    public String getAbr_lang() {
        return abr_lang;
    }

    public String getNom_fr() {
        return nom_fr;
    }

    public String getNom_ar() {
        return nom_ar;
    }

    public String getLang_direction() {
        return lang_direction;
    }

    public String getMfn() {
        return mfn;
    }

    public String getMfd() {
        return mfd;
    }

    public String getMr1n() {
        return mr1n;
    }

    public String getMr1d() {
        return mr1d;
    }

    public String getMsn() {
        return msn;
    }

    public String getMsd() {
        return msd;
    }

    public String getMrn() {
        return mrn;
    }

    public String getMrd() {
        return mrd;
    }

    public String getMms() {
        return mms;
    }

    public String getAucunee() {
        return aucunee;
    }

    public String getEspace_client() {
        return espace_client;
    }

    public String getMon_num_txt() {
        return mon_num_txt;
    }

    public String getMsg_nom() {
        return msg_nom;
    }

    public String getMsg_des() {
        return msg_des;
    }

    public String getMsg_close() {
        return msg_close;
    }

    public String getInternet_txt() {
        return internet_txt;
    }

    public String getMsg_txt() {
        return msg_txt;
    }

    public String getAppel_txt() {
        return appel_txt;
    }

    public String getConfirm_txt() {
        return confirm_txt;
    }

    public String getDesactive_txt() {
        return desactive_txt;
    }

    public String getAcheter_txt() {
        return acheter_txt;
    }

    public String getFlash_txt() {
        return flash_txt;
    }

    public String getAide_ocr_txt() {
        return aide_ocr_txt;
    }

    public String getCode_ocr_txt() {
        return code_ocr_txt;
    }

    public String getRan_txt() {
        return ran_txt;
    }

    public String getLang_stat_txt() {
        return lang_stat_txt;
    }

    public String getPara_nom() {
        return para_nom;
    }

    public String getM_opera_nom() {
        return m_opera_nom;
    }

    public String getM_opera_desc() {
        return m_opera_desc;
    }

    public String getM_anim_nom() {
        return m_anim_nom;
    }

    public String getM_anim_desc() {
        return m_anim_desc;
    }

    public String getAnim_act() {
        return anim_act;
    }

    public String getAnim_desact() {
        return anim_desact;
    }

    public String getM_lang_nom() {
        return m_lang_nom;
    }

    public String getM_lang_desc() {
        return m_lang_desc;
    }

    public String getAprop_nom() {
        return aprop_nom;
    }

    public String getAprop_desc() {
        return aprop_desc;
    }

    public String getAprop_maj() {
        return aprop_maj;
    }

    public String getNom_app_ar() {
        return nom_app_ar;
    }

    public String getNom_app_fr() {
        return nom_app_fr;
    }

    public String getRadionom() {
        return radionom;
    }

    /**
     * The five m fields follow the same pattern; their order here matches their order in the
     * constructor and in the insert call.
     */
    public String getM1() {
        return m1;
    }

    public String getM2() {
        return m2;
    }

    public String getM3() {
        return m3;
    }

    public String getM4() {
        return m4;
    }

    public String getM5() {
        return m5;
    }

    public String getAutre_1() {
        return autre_1;
    }

    public String getAutre_2() {
        return autre_2;
    }

    public String getAutre_3() {
        return autre_3;
    }

    public String getAutre_4() {
        return autre_4;
    }

    public String getAutre_5() {
        return autre_5;
    }

    public String getAutre_6() {
        return autre_6;
    }

    public String getAutre_7() {
        return autre_7;
    }

    public String getAutre_8() {
        return autre_8;
    }

    public String getAutre_9() {
        return autre_9;
    }

    /**
     * This is the last field in declaration order, matching the last argument of both the
     * constructor and the insertlang call.
     */
    public String getAutre_10() {
        return autre_10;
    }
}
