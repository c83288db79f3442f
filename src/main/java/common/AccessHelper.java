package common;

public class AccessHelper {
}
