package unnamed;

/**
 * Plain holder for fourteen form strings. Every field is public and starts null, and setters store
 * values as given, with no trimming or checks.
 */
public class FormValues
{

    public String valueA;
    public String valueB;
    public String valueC;
    public String valueD;
    public String valueE;
    public String valueF;
    public String valueG;
    public String valueH;
    public String valueI;
    public String valueJ;
    public String valueK;
    public String valueL;
    public String valueM;
    public String valueN;

    /**
     * Accessors are not in letter order. Each one reads or writes only the field with the same
     * letter.
     */
    public String getValueF() {
        return valueF;
    }

    public void setValueF(String valueF) {
        this.valueF = valueF;
    }

    public String getValueG() {
        return valueG;
    }

    public void setValueG(String valueG) {
        this.valueG = valueG;
    }

    public String getValueE() {
        return valueE;
    }

    public void setValueE(String valueE) {
        this.valueE = valueE;
    }

    public String getValueK() {
        return valueK;
    }

    public void setValueK(String valueK) {
        this.valueK = valueK;
    }

    public String getValueN() {
        return valueN;
    }

    public void setValueM(String valueM) {
        this.valueM = valueM;
    }

    public String getValueC() {
        return valueC;
    }

    public void setValueN(String valueN) {
        this.valueN = valueN;
    }

    public String getValueA() {
        return valueA;
    }

    public void setValueC(String valueC) {
        this.valueC = valueC;
    }

    public String getValueD() {
        return valueD;
    }

    public void setValueA(String valueA) {
        this.valueA = valueA;
    }

    public String getValueL() {
        return valueL;
    }

    public void setValueD(String valueD) {
        this.valueD = valueD;
    }

    public String getValueB() {
        return valueB;
    }

    public void setValueL(String valueL) {
        this.valueL = valueL;
    }

    public String getValueI() {
        return valueI;
    }

    public void setValueB(String valueB) {
        this.valueB = valueB;
    }

    public String getValueH() {
        return valueH;
    }

    public void setValueI(String valueI) {
        this.valueI = valueI;
    }

    public String getValueJ() {
        return valueJ;
    }

    public void setValueH(String valueH) {
        this.valueH = valueH;
    }

    public void setValueJ(String valueJ) {
        this.valueJ = valueJ;

    }


}
