/*
 * Plain data holder of nineteen String fields, built either empty and filled through setters, or
 * in one call with every value. Six of the mise_jour fields end in _num and each sits beside a
 * same-named field without the suffix. Every getter and setter only reads or writes its matching
 * field.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class donne {
    /**
     * All fields are package-private and start as null, so after the empty constructor every
     * getter returns null until its setter runs.
     */
    String  id_donne, language, defaultop, mise_jour_app_num, mise_jour_app, mise_jour_forf_num, mise_jour_forf, mise_jour_op_num, mise_jour_op, mise_jour_rad_num,mise_jour_rad,mise_jour_ser_num,mise_jour_ser ,mise_jour_lang_num,mise_jour_lang ,coleur_p ,animation,
            teluser,id_operateur_cr;

    /**
     * No-argument constructor, the form Firebase's getValue(Class) needs to create the object
     * before filling it through the setters.
     */
    public donne(){}

    /**
     * Every argument is a String assigned by position in the same order as the field declarations,
     * so swapping two arguments still compiles but stores each value in the other's field.
     */
    public donne(String id_donne, String language, String defaultop, String mise_jour_app_num, String mise_jour_app, String mise_jour_forf_num, String mise_jour_forf, String mise_jour_op_num, String mise_jour_op, String mise_jour_rad_num, String mise_jour_rad, String mise_jour_ser_num, String mise_jour_ser, String mise_jour_lang_num, String mise_jour_lang, String coleur_p, String animation, String teluser, String id_operateur_cr) {
        this.id_donne = id_donne;
        this.language = language;
        this.defaultop = defaultop;
        this.mise_jour_app_num = mise_jour_app_num;
        this.mise_jour_app = mise_jour_app;
        this.mise_jour_forf_num = mise_jour_forf_num;
        this.mise_jour_forf = mise_jour_forf;
        this.mise_jour_op_num = mise_jour_op_num;
        this.mise_jour_op = mise_jour_op;
        this.mise_jour_rad_num = mise_jour_rad_num;
        this.mise_jour_rad = mise_jour_rad;
        this.mise_jour_ser_num = mise_jour_ser_num;
        this.mise_jour_ser = mise_jour_ser;
        this.mise_jour_lang_num = mise_jour_lang_num;
        this.mise_jour_lang = mise_jour_lang;
        this.coleur_p = coleur_p;
        this.animation = animation;
        this.teluser = teluser;
        this.id_operateur_cr = id_operateur_cr;
    }

    /**
     * If the object is mapped by Firebase, property names come from these accessors, for example
     * getId_donne maps to id_donne, so renaming an accessor changes the stored key.
     */
    public String getId_donne() {
        return id_donne;
    }

    public void setId_donne(String id_donne) {
        this.id_donne = id_donne;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDefaultop() {
        return defaultop;
    }

    public void setDefaultop(String defaultop) {
        this.defaultop = defaultop;
    }

    /**
     * Returns the String as stored; nothing here converts it or checks its content.
     */
    public String getMise_jour_app_num() {
        return mise_jour_app_num;
    }

    public void setMise_jour_app_num(String mise_jour_app_num) {
        this.mise_jour_app_num = mise_jour_app_num;
    }

    public String getMise_jour_app() {
        return mise_jour_app;
    }

    public void setMise_jour_app(String mise_jour_app) {
        this.mise_jour_app = mise_jour_app;
    }

    /**
     * Each _num accessor and its plain partner are independent, and setting one never changes the
     * other.
     */
    public String getMise_jour_forf_num() {
        return mise_jour_forf_num;
    }

    public void setMise_jour_forf_num(String mise_jour_forf_num) {
        this.mise_jour_forf_num = mise_jour_forf_num;
    }

    public String getMise_jour_forf() {
        return mise_jour_forf;
    }

    public void setMise_jour_forf(String mise_jour_forf) {
        this.mise_jour_forf = mise_jour_forf;
    }

    public String getMise_jour_op_num() {
        return mise_jour_op_num;
    }

    public void setMise_jour_op_num(String mise_jour_op_num) {
        this.mise_jour_op_num = mise_jour_op_num;
    }

    public String getMise_jour_op() {
        return mise_jour_op;
    }

    public void setMise_jour_op(String mise_jour_op) {
        this.mise_jour_op = mise_jour_op;
    }

    public String getMise_jour_rad_num() {
        return mise_jour_rad_num;
    }

    public void setMise_jour_rad_num(String mise_jour_rad_num) {
        this.mise_jour_rad_num = mise_jour_rad_num;
    }

    public String getMise_jour_rad() {
        return mise_jour_rad;
    }

    public void setMise_jour_rad(String mise_jour_rad) {
        this.mise_jour_rad = mise_jour_rad;
    }

    public String getMise_jour_ser_num() {
        return mise_jour_ser_num;
    }

    public void setMise_jour_ser_num(String mise_jour_ser_num) {
        this.mise_jour_ser_num = mise_jour_ser_num;
    }

    public String getMise_jour_ser() {
        return mise_jour_ser;
    }

    public void setMise_jour_ser(String mise_jour_ser) {
        this.mise_jour_ser = mise_jour_ser;
    }

    public String getMise_jour_lang_num() {
        return mise_jour_lang_num;
    }

    public void setMise_jour_lang_num(String mise_jour_lang_num) {
        this.mise_jour_lang_num = mise_jour_lang_num;
    }

    public String getMise_jour_lang() {
        return mise_jour_lang;
    }

    public void setMise_jour_lang(String mise_jour_lang) {
        this.mise_jour_lang = mise_jour_lang;
    }

    /**
     * coleur_p is kept as given, with no check of its format.
     */
    public String getColeur_p() {
        return coleur_p;
    }

    public void setColeur_p(String coleur_p) {
        this.coleur_p = coleur_p;
    }

    public String getAnimation() {
        return animation;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    /**
     * teluser is stored as plain text with no normalisation.
     */
    public String getTeluser() {
        return teluser;
    }

    public void setTeluser(String teluser) {
        this.teluser = teluser;
    }

    public String getId_operateur_cr() {
        return id_operateur_cr;
    }

    /**
     * Like every setter here, it overwrites the field with no check and accepts null.
     */
    public void setId_operateur_cr(String id_operateur_cr) {
        this.id_operateur_cr = id_operateur_cr;
    }
}
