/*
 * Plain data holder of fifteen public String fields. They can be set directly, through setters, or
 * all at once with the full constructor. fadapter reads getType to choose the row layout,
 * getNom_forfait for the label and getCouleur for the colours, so those three decide how an entry
 * is shown.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class forfait {

    /**
     * Each field is public and also has a public getter and setter, so code can skip the setters;
     * no value is checked.
     */
    public String id_forfait, nom_forfait, code_f, code_suiv, text_aff,operateur,type,detaille,prix,num,language,idoperateur,couleur,code_desa,type_forfait;

    /**
     * The empty constructor leaves every field null, and fadapter calls equals on type, so such an
     * object needs type set before it is displayed.
     */
    public forfait(){}

    /**
     * Parameters are assigned by position. type and type_forfait are separate fields, and only
     * type is read by fadapter.
     */
    public forfait(String id_forfait, String nom_forfait, String code_f, String code_suiv, String text_aff, String operateur, String type, String detaille, String prix, String num, String language, String idoperateur, String couleur, String code_desa, String type_forfait) {
        this.id_forfait = id_forfait;
        this.nom_forfait = nom_forfait;
        this.code_f = code_f;
        this.code_suiv = code_suiv;
        this.text_aff = text_aff;
        this.operateur=operateur;
        this.type=type;
        this.detaille=detaille;
        this.prix = prix;
        this.num=num;
        this.language=language;
        this.idoperateur=idoperateur;
        this.couleur=couleur;
        this.code_desa = code_desa;
        this.type_forfait = type_forfait;

    }

    public String getType_forfait() {
        return type_forfait;
    }

    public void setType_forfait(String type_forfait) {
        this.type_forfait = type_forfait;
    }

    public String getCode_desa() {
        return code_desa;
    }

    public void setCode_desa(String code_desa) {
        this.code_desa = code_desa;
    }

    public String getIdoperateur() {
        return idoperateur;
    }

    public void setIdoperateur(String idoperateur) {
        this.idoperateur = idoperateur;
    }

    /**
     * For item rows this must be a string that Color.parseColor accepts, such as #3F51B5, or
     * fadapter fails while drawing the row.
     */
    public String getCouleur() {
        return couleur;
    }

    public void setCouleur(String couleur) {
        this.couleur = couleur;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * prix is kept as text, so any arithmetic on it would need parsing first.
     */
    public String getPrix() {
        return prix;
    }

    public void setPrix(String prix) {
        this.prix = prix;
    }

    /**
     * fadapter treats the value g as a header row and every other value as an item row.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetaille() {
        return detaille;
    }

    public void setDetaille(String detaille) {
        this.detaille = detaille;
    }

    public String getNom_forfait() {
        return nom_forfait;
    }

    public void setNom_forfait(String nom_forfait) {
        this.nom_forfait = nom_forfait;
    }

    public String getId_forfait() {
        return id_forfait;
    }

    public void setId_forfait(String id_forfait) {
        this.id_forfait = id_forfait;
    }

    public String getCode_f() {
        return code_f;
    }

    public void setCode_f(String code_f) {
        this.code_f = code_f;
    }

    public String getCode_suiv() {
        return code_suiv;
    }

    public void setCode_suiv(String code_suiv) {
        this.code_suiv = code_suiv;
    }

    public String getText_aff() {
        return text_aff;
    }

    public void setText_aff(String text_aff) {
        this.text_aff = text_aff;
    }

    public String getOperateur() {
        return operateur;
    }

    /**
     * Like every setter here, it stores the value with no check and accepts null.
     */
    public void setOperateur(String operateur) {
        this.operateur = operateur;
    }
}
