/*
 * Runs whole sentences through TextNor.norText and compares the spoken reading, then checks
 * TextNor.isTelNumber directly. The one-argument read builds a fresh Dicmap from WORDS, with each
 * word read as itself, and an empty ADicMap on every call, so tests share no state. The
 * three-argument read lets a test pass its own dictionaries. Every reading is trimmed and
 * whitespace-collapsed before comparison.
 */
package Mica.TextNorm.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import org.junit.Test;

/**
 * One test a job of shared/jobs.md, through TextNor.norText, then the rules they rest on.
 */
public class TextNorTest {

    // The caller's dictionary: plain Vietnamese words of the inputs and the words that Expand and
    // norText write, each read as itself.
    static final String WORDS = "không một hai ba bốn năm sáu bảy tám chín mười mươi mốt lăm linh trăm nghìn triệu tỉ"
            + " giờ phút giây ngày tháng mồng chấm cộng trừ nhân chia phẩy phần âm dương mở đóng ngoặc tròn mũ"
            + " bằng nhỏ lớn hơn trên đến độ xê mét gam giun am pe đô la đồng ki lô còng vi en ai pi"
            + " xe chạy nhiệt dài cao nặng tốn tăng giá trang và lúc rồi người số địa chỉ gọi hoặc ông ấy nói"
            + " xin chào đi khóa học thủy điện quý khách hôm từ hà nội phiên bản";

    /**
     * Takes alternating key and value arguments; an odd count makes pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    static HashMap<String, String> dic(String... pairs) {
        HashMap<String, String> dic = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            dic.put(pairs[i], pairs[i + 1]);
        }
        return dic;
    }

    /**
     * Collapsing whitespace runs makes the spaces norText puts around tokens irrelevant to
     * equality.
     */
    static String read(String text, HashMap<String, String> Dicmap, HashMap<String, String> ADicMap) {
        return TextNor.norText(text, Dicmap, ADicMap).trim().replaceAll("\\s+", " ");
    }

    static String read(String text) {
        HashMap<String, String> Dicmap = new HashMap<String, String>();
        for (String word : WORDS.split(" ")) {
            Dicmap.put(word, word);
        }
        return read(text, Dicmap, new HashMap<String, String>());
    }

    @Test
    public void dictionariesDicmapThenADicMap() {
        // The keys are lowercase while the input is capitalized, so the expectation requires words
        // to be lowercased before lookup; "tp" comes from Dicmap and "ubnd" from ADicMap.
        HashMap<String, String> Dicmap = dic("tp", "thành phố", "hà", "hà", "nội", "nội");
        HashMap<String, String> ADicMap = dic("ubnd", "ủy ban nhân dân");
        assertEquals("thành phố hà nội ủy ban nhân dân", read("TP Hà Nội UBND", Dicmap, ADicMap));
    }

    @Test
    public void dicmapWinsOverADicMap() {
        // Both maps hold "tp", and the expected reading is Dicmap's.
        assertEquals("thành phố", read("TP", dic("tp", "thành phố"), dic("tp", "tiền phạt")));
    }

    @Test
    public void speedUnitsAndSigns() {
        // Units are spelled as syllables, the slash in km/h is read "trên", °C becomes "độ xê",
        // and the comma stays as its own token.
        assertEquals("xe chạy sáu mươi ki lô mét trên giờ , nhiệt độ ba mươi độ xê", read("Xe chạy 60km/h, nhiệt độ 30°C"));
        assertEquals("năm nhỏ hơn bảy bằng bảy lớn hơn năm", read("5 < 7 = 7 > 5"));
    }

    @Test
    public void unitsCurrencyPercentRates() {
        assertEquals("dài năm mét cao ba mét nặng năm gam", read("Dài 5m cao 3 m nặng 5g"));
        assertEquals("tốn năm giun", read("Tốn 5j"));
        // The % and $ signs are read after the number, and "/kg" after "đồng" becomes "trên"
        // followed by the letters "k g".
        assertEquals("tăng ba mươi phần trăm giá một trăm đô la giá hai mươi nghìn đồng trên k g",
                read("Tăng 30% giá 100$ giá 20000 đồng/kg"));
    }

    @Test
    public void webAndMailAddresses() {
        // Dots are read "chấm", @ is read "còng", and "vn" is spelled "vi en".
        assertEquals("trang đan tri chấm côm chấm vi en và a a còng bê chấm côm", read("Trang dantri.com.vn và a@b.com"));
    }

    @Test
    public void clockTimes() {
        // Colon-separated times and the h/m/s form both expand to giờ, phút and giây.
        assertEquals("lúc mười giờ ba mươi phút mười lăm giây và mười giờ hai mươi phút ba mươi giây",
                read("Lúc 10:30:15 và 10h20m30s"));
        assertEquals("lúc mười giờ ba mươi phút và mười giờ", read("Lúc 10h30 và 10h"));
        // "5m30" is read as minutes and seconds, while "5m" and "3 m" earlier are read as metres.
        assertEquals("chạy năm phút ba mươi giây rồi năm phút rồi ba mươi giây", read("Chạy 5m30 rồi 5 phút rồi 30s"));
    }

    @Test
    public void monthsAndDates() {
        assertEquals("tháng năm năm hai nghìn không trăm hai mươi và tháng mười một năm hai nghìn không trăm hai mươi",
                read("Tháng 5/2020 và tháng 11/2020"));
        assertEquals("tháng mười hai năm hai nghìn không trăm hai mươi và tháng bảy", read("Tháng 12 năm 2020 và tháng 7"));
        // Day numbers below ten gain "mồng", and the two-digit year 98 is expected as 1998.
        assertEquals("ngày mồng năm tháng sáu năm hai nghìn không trăm hai mươi và hôm mười hai tháng mười một năm một nghìn chín trăm chín mươi tám",
                read("Ngày 5/6/2020 và hôm 12/11/98"));
    }

    @Test
    public void rangesAndScores() {
        // A hyphen between numbers is read "đến" after "từ", but after "tỉ số" it is read as a
        // score with no word between the digits.
        assertEquals("từ năm đến bảy người", read("Từ 5-7 người"));
        assertEquals("tỉ số hai một", read("Tỉ số 2-1"));
    }

    @Test
    public void arithmetic() {
        assertEquals("mở ngoặc tròn ba cộng bốn đóng ngoặc tròn nhân hai và năm mũ hai và tám chia hai và mười hai chia ba trừ bốn",
                read("(3+4)*2 và 5^2 và 8÷2 và 12/3-4"));
    }

    @Test
    public void ipAddresses() {
        // Each octet is read digit by digit, and the dots are read "chấm".
        assertEquals("địa chỉ ai pi một chín hai chấm một sáu tám chấm một chấm một", read("Địa chỉ IP 192.168.1.1"));
    }

    @Test
    public void telephoneNumbers() {
        assertEquals("gọi không chín một hai ba bốn năm sáu bảy tám", read("Gọi 0912 345 678"));
        // The year 2020 is read as a number, but the ten digits starting with 0 are read one by
        // one.
        assertEquals("năm hai nghìn không trăm hai mươi gọi không chín một hai ba bốn năm sáu bảy tám",
                read("Năm 2020 gọi 0912345678"));
        // A leading + is read "cộng", and the parentheses around an area code are dropped.
        assertEquals("gọi cộng tám bốn chín một hai ba bốn năm sáu bảy tám hoặc không hai bốn ba tám sáu chín một hai ba bốn",
                read("Gọi +84912345678 hoặc (024)38691234"));
    }

    @Test
    public void numbers() {
        assertEquals("số một trăm mười ba và một trăm linh năm và một triệu", read("Số 113 và 105 và 1000000"));
        // Dots group thousands and the comma is read "phẩy"; the digits after the comma are read
        // one by one, so 3,14 becomes "ba phẩy một bốn".
        assertEquals("số một triệu hai trăm ba mươi bốn nghìn năm trăm sáu mươi bảy phẩy năm và ba phẩy một bốn và âm năm phẩy năm và dương ba nghìn",
                read("Số 1.234.567,5 và 3,14 và -5,5 và +3.000"));
        // "1.5.2" is not a valid thousands grouping, so its dots are read "chấm".
        assertEquals("phiên bản một chấm năm chấm hai", read("Phiên bản 1.5.2"));
    }

    @Test
    public void punctuationQuotesToneMarks() {
        // Quotes are dropped, and ";" and "!" are both read as ".".
        assertEquals("ông ấy nói xin chào . rồi đi .", read("Ông ấy nói \"xin chào\"; rồi đi!"));
        // The spellings "oá" and "uỷ" come out as "óa" and "ủy".
        assertEquals("khóa học , thủy điện , quý khách", read("Khoá học, thuỷ điện, quý khách"));
    }

    @Test
    public void foreignWordsAndLetters() {
        assertEquals("ta xi bốp", read("Taxi bob"));
        // With both dictionaries empty, "hố" is spelled out letter by letter, followed by the name
        // of its tone mark.
        assertEquals("hát ô dấu sắc", read("hố", new HashMap<String, String>(), new HashMap<String, String>()));
    }

    @Test
    public void emptyText() {
        assertEquals("", read(""));
    }

    @Test
    public void isTelNumberBranches() {
        assertTrue(TextNor.isTelNumber("+84912345678"));
        assertTrue(TextNor.isTelNumber("0912345678"));
        // A number starting with "00" is rejected, as is the six-digit "091234".
        assertFalse(TextNor.isTelNumber("0012345678"));
        assertFalse(TextNor.isTelNumber("091234"));
    }
}
