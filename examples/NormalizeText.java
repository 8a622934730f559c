import Mica.TextNorm.Server.TextNor;
import java.util.HashMap;

/**
 * Reads the text given on the command line aloud, as words for a speech synthesizer.
 */
public class NormalizeText {

    public static void main(String[] args) {
        // Plain Vietnamese words, each read as itself: the words Expand writes and a few more.
        String words = "không một hai ba bốn năm sáu bảy tám chín mười mươi mốt lăm linh trăm nghìn triệu tỉ"
                + " giờ phút giây ngày tháng mồng chấm cộng trừ nhân chia phẩy phần âm dương mũ bằng trên đến"
                + " mở đóng ngoặc tròn độ mét đô la đồng lúc gọi và số từ";
        HashMap<String, String> Dicmap = new HashMap<String, String>();
        for (String word : words.split(" ")) {
            Dicmap.put(word, word);
        }
        // Abbreviations, read only when Dicmap does not hold the word.
        HashMap<String, String> ADicMap = new HashMap<String, String>();
        ADicMap.put("tp", "thành phố");

        System.out.println(TextNor.norText(String.join(" ", args), Dicmap, ADicMap).trim());
    }
}
