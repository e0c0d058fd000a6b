/*
 * Holds one service record as thirteen public strings: an id, number, name, code, description,
 * operator, type, national code, language and four extra attribute slots. Each field has a getter
 * and a setter. This class does no checking or conversion. Values are stored and returned exactly
 * as given, including null.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class service {
    /**
     * Lets an empty record be built and filled later through the setters or public fields. Every
     * field starts as null.
     */
    public service() {
    }

    public String id_service;
    public String num_service;
    public String nom_service;
    public String code_service;
    public String desc_service;
    public String operateur;
    public String type_service;
    public String code_nat ;
    public String lang_service;
    /**
     * The four attribute slots have no meaning defined in this class; it only stores and returns
     * them.
     */
    public String att1_service;
    public String att2_service;
    public String att3_service;
    public String att4_service;

    /**
     * All thirteen arguments are strings, assigned in the order of the fields above. Swapping two
     * of them still compiles but puts values in the wrong fields, so callers must keep this order.
     */
    public service(String id_service, String num_service, String nom_service, String code_service, String desc_service, String operateur, String type_service, String code_nat, String lang_service, String att1_service, String att2_service, String att3_service, String att4_service) {
        this.id_service = id_service;
        this.num_service = num_service;
        this.nom_service = nom_service;
        this.code_service = code_service;
        this.desc_service = desc_service;
        this.operateur = operateur;
        this.type_service = type_service;
        this.code_nat = code_nat;
        this.lang_service = lang_service;
        this.att1_service = att1_service;
        this.att2_service = att2_service;
        this.att3_service = att3_service;
        this.att4_service = att4_service;
    }

    public String getId_service() {
        return id_service;
    }

    public void setId_service(String id_service) {
        this.id_service = id_service;
    }

    public String getNum_service() {
        return num_service;
    }

    public void setNum_service(String num_service) {
        this.num_service = num_service;
    }

    public String getNom_service() {
        return nom_service;
    }

    public void setNom_service(String nom_service) {
        this.nom_service = nom_service;
    }

    public String getCode_service() {
        return code_service;
    }

    public void setCode_service(String code_service) {
        this.code_service = code_service;
    }

    public String getDesc_service() {
        return desc_service;
    }

    public void setDesc_service(String desc_service) {
        this.desc_service = desc_service;
    }

    public String getOperateur() {
        return operateur;
    }

    public void setOperateur(String operateur) {
        this.operateur = operateur;
    }

    public String getType_service() {
        return type_service;
    }

    public void setType_service(String type_service) {
        this.type_service = type_service;
    }

    public String getCode_nat() {
        return code_nat;
    }

    public void setCode_nat(String code_nat) {
        this.code_nat = code_nat;
    }

    public String getLang_service() {
        return lang_service;
    }

    public void setLang_service(String lang_service) {
        this.lang_service = lang_service;
    }

    public String getAtt1_service() {
        return att1_service;
    }

    public void setAtt1_service(String att1_service) {
        this.att1_service = att1_service;
    }

    public String getAtt2_service() {
        return att2_service;
    }

    public void setAtt2_service(String att2_service) {
        this.att2_service = att2_service;
    }

    public String getAtt3_service() {
        return att3_service;
    }

    public void setAtt3_service(String att3_service) {
        this.att3_service = att3_service;
    }

    public String getAtt4_service() {
        return att4_service;
    }

    public void setAtt4_service(String att4_service) {
        this.att4_service = att4_service;
    }
}
