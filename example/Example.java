// The library's example: runs one SELECT for an environment and prints its first column as a list
// (getValue) and its first two columns as a map (getValues).
import com.selvivia.util.AS400ValuesSelect;
import com.selvivia.util.ArgParser;

public class Example {
  public static void main(String[] argv) throws Exception {
    ArgParser parser = new ArgParser();
    parser.addArgument("env", "DHS");
    parser.parse(argv);
    String sql = String.join(" ", parser.getRemainingArgs());

    AS400ValuesSelect select = new AS400ValuesSelect(parser.getArgument("env"));
    System.out.println(select.getValue(sql));
    System.out.println(select.getValues(sql));
  }
}
