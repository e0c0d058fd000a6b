/*
 * Holds ten string values for one operator record, all public and mutable, each with a plain
 * getter and setter. No value is checked, converted or derived, so callers decide what each string
 * holds and whether it may be null. Instances come either fully filled from the ten-argument
 * constructor or empty from the no-argument one and then filled field by field.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class operateur {

    /**
     * Fields are public, so code can write them directly and bypass the setters. A getter returns
     * whatever was last written by either route.
     */
    public String id_operateur;
    public String nom_operateur;
    public String code_nat_operateur;
    public String code_recharge_ussd;
    public String code_recharge_msg;
    /**
     * Kept as a String like every other field, so any numeric use must parse it and handle null or
     * non-numeric text.
     */
    public String code_recharge_longueur;
    public String type_recharge;
    public String nom_p;
    public String coleur_p ;
    /**
     * Only the constructor's last parameter, named s, fills this field when it is built.
     */
    public String solde ;

    public String getSolde() {
        return solde;
    }

    public void setSolde(String solde) {
        this.solde = solde;
    }

    /**
     * Arguments are assigned to fields in the order they are listed. Since all ten parameters are
     * Strings, two swapped arguments at a call site still compile and silently land in the wrong
     * fields.
     */
    public operateur(String id_operateur, String nom_operateur, String code_nat_operateur, String code_recharge_ussd, String code_recharge_msg, String code_recharge_longueur, String type_recharge,String nom_p, String coleur_p,String s) {
        this.id_operateur = id_operateur;
        this.nom_operateur = nom_operateur;
        this.code_nat_operateur = code_nat_operateur;
        this.code_recharge_ussd = code_recharge_ussd;
        this.code_recharge_msg = code_recharge_msg;
        this.code_recharge_longueur = code_recharge_longueur;
        this.type_recharge = type_recharge;
        this.nom_p = nom_p;
        this.coleur_p=coleur_p;
        this.solde=s;
    }
    /**
     * Leaves every field null until a setter or a direct assignment fills it.
     */
    public operateur() {
    }

    public String getColeur_p() {
        return coleur_p;
    }

    public void setColeur_p(String coleur_p) {
        this.coleur_p = coleur_p;
    }

    public String getId_operateur() {
        return id_operateur;
    }

    public void setId_operateur(String id_operateur) {
        this.id_operateur = id_operateur;
    }

    public String getNom_operateur() {
        return nom_operateur;
    }

    public void setNom_operateur(String nom_operateur) {
        this.nom_operateur = nom_operateur;
    }

    public String getCode_nat_operateur() {
        return code_nat_operateur;
    }

    public void setCode_nat_operateur(String code_nat_operateur) {
        this.code_nat_operateur = code_nat_operateur;
    }

    public String getCode_recharge_ussd() {
        return code_recharge_ussd;
    }

    public void setCode_recharge_ussd(String code_recharge_ussd) {
        this.code_recharge_ussd = code_recharge_ussd;
    }

    public String getCode_recharge_msg() {
        return code_recharge_msg;
    }

    public void setCode_recharge_msg(String code_recharge_msg) {
        this.code_recharge_msg = code_recharge_msg;
    }

    public String getCode_recharge_longueur() {
        return code_recharge_longueur;
    }

    public void setCode_recharge_longueur(String code_recharge_longueur) {
        this.code_recharge_longueur = code_recharge_longueur;
    }

    public String getType_recharge() {
        return type_recharge;
    }

    public void setType_recharge(String type_recharge) {
        this.type_recharge = type_recharge;
    }

    public String getNom_p() {
        return nom_p;
    }

    public void setNom_p(String nom_p) {
        this.nom_p = nom_p;
    }

}
