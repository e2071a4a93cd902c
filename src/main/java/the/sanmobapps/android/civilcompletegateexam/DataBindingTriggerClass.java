package the.sanmobapps.android.civilcompletegateexam;

// Empty placeholder class.
public class DataBindingTriggerClass {

}
