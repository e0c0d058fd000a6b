/*
 * Holds one radio station as nine plain strings: an id, a name, site, stream and logo addresses, a
 * frequency, a country id and name, and a colour. Each field is public and also has a getter and a
 * setter. radio_activity reads the getters to draw and select list rows. radiodata fills instances
 * from Firebase snapshots and copies them into the local database.
 */
package proj.scannn.android.gms.samples.vision.tt;

public class radio {
    /**
     * radiodata builds instances with getValue(radio.class), and Firebase needs this public
     * no-argument constructor to do that before it fills the fields by name. Removing it breaks
     * that mapping.
     */
    public radio() {
    }

    public String id_radio;
    public String nom;
    public String url_site;
    public String url_stream;
    /**
     * radio_activity compares this value with the stored "currentradstream" to find the playing
     * row, and saves it as the selection, so two stations with equal stream values are drawn as
     * playing together.
     */
    public String url_logo;
    public String frequence;
    /**
     * radiodata's query filters on the child key "pays_id", so renaming this field changes which
     * database key is mapped.
     */
    public String pays_id;
    public String pays_nom;
    public String coleur;

    /**
     * All arguments are strings in field order, so swapping two of them still compiles but stores
     * values in the wrong fields.
     */
    public radio(String id_radio, String nom, String url_site, String url_stream, String url_logo, String frequence, String pays_id, String pays_nom, String coleur) {
        this.id_radio = id_radio;
        this.nom = nom;
        this.url_site = url_site;
        this.url_stream = url_stream;
        this.url_logo = url_logo;
        this.frequence = frequence;
        this.pays_id = pays_id;
        this.pays_nom = pays_nom;
        this.coleur = coleur;
    }

    public String getId_radio() {
        return id_radio;
    }

    public void setId_radio(String id_radio) {
        this.id_radio = id_radio;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getUrl_site() {
        return url_site;
    }

    public void setUrl_site(String url_site) {
        this.url_site = url_site;
    }

    public String getUrl_stream() {
        return url_stream;
    }

    public void setUrl_stream(String url_stream) {
        this.url_stream = url_stream;
    }

    public String getUrl_logo() {
        return url_logo;
    }

    public void setUrl_logo(String url_logo) {
        this.url_logo = url_logo;
    }

    public String getFrequence() {
        return frequence;
    }

    public void setFrequence(String frequence) {
        this.frequence = frequence;
    }

    public String getPays_id() {
        return pays_id;
    }

    public void setPays_id(String pays_id) {
        this.pays_id = pays_id;
    }

    public String getPays_nom() {
        return pays_nom;
    }

    public void setPays_nom(String pays_nom) {
        this.pays_nom = pays_nom;
    }

    public String getColeur() {
        return coleur;
    }

    public void setColeur(String coleur) {
        this.coleur = coleur;
    }
}
