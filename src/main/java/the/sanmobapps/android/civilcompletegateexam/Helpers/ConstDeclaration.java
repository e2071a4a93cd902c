package the.sanmobapps.android.civilcompletegateexam.Helpers;

/**
 * Constants shared by the screens: question and answer states, intent extras and preference keys,
 * the subject names and purchase descriptions as the seeded data stores them, and the keys of the
 * general-information pages.
 */
public class ConstDeclaration {

    public static final String DATABASE_NAME = "civil-gate-db";

    // Set anew each time the home page is created.
    public static String MAIN_SESSION_ID = "";

    // States of a question in the palette.
    // The code the palette and its legend (AdapterQuestionsHeader2) draw as not visited yet.
    public static final String NOT_VISITED = "e";
    public static final String VISITED_NOT_ANSWERED = "VISITED_NOT_ANSWERED";
    public static final String ANSWERING = "ANSWERING";
    public static final String ANSWERED = "ANSWERED";
    public static final String NOT_ANSWERED = "NOT_ANSWERED";
    public static final String MARKED = "MARKED";
    public static final String ANSWERED_AND_MARKED = "ANSWERED_AND_MARKED";
    // The study strip's code for a question already shown (AdapterQuestionsHeader3 draws "a" to "c").
    public static final String STUDY_MODE_ANSWERED = "b";

    // Options as the answer keys store them.
    public static final String ANSWER_A = "A";
    public static final String ANSWER_B = "B";
    public static final String ANSWER_C = "C";
    public static final String ANSWER_D = "D";

    // Result of one answered question.
    public static final String Q_RESULT_PASS = "PASS";
    public static final String Q_RESULT_FAIL = "FAIL";

    public static final String EXAM_TYPE_MOCK = "MOCK_TEST";
    public static final String EXAM_TYPE_PREVIOUS_YEARS = "PREVIOUS_YEARS";

    // Intent extras.
    public static final String TEST_SESSION_ID = "TEST_SESSION_ID";
    public static final String QUESTION_POSITION_FROM_INTENT = "QUESTION_POSITION_FROM_INTENT";
    public static final String BOOKMARK_TYPE = "BOOKMARK_TYPE";
    public static final String NOTIFICATION_INTENT_STR = "NOTIFICATION_INTENT_STR";
    public static final String GEN_HEADING = "GEN_HEADING";
    public static final String GEN_GATE = "GEN_GATE";

    // Preference keys.
    // The key HomePageActivity stores a notification message under.
    public static final String NOTIFICATION_PREF = "Notification";
    public static final String SELECTED_SUBJECT_NAME = "SELECTED_SUBJECT_NAME";
    public static final String SELECTED_TOPIC_NAME = "SELECTED_TOPIC_NAME";
    public static final String SELECTED_NUM_QUESTIONS = "SELECTED_NUM_QUESTIONS";
    public static final String SELECTED_PREV_YEAR = "SELECTED_PREV_YEAR";
    public static final String SELECTED_PREV_SUBJECT_NAME = "SELECTED_PREV_SUBJECT_NAME";

    // Broadcasts of the restore service.
    public static final String MOCK_RESTORE_SUCCESS = "the.sanmobapps.android.civilcompletegateexam.MOCK_RESTORE_SUCCESS";
    public static final String MOCK_RESTORE_FAILED = "the.sanmobapps.android.civilcompletegateexam.MOCK_RESTORE_FAILED";

    // Placeholders: no key ships with the app.
    public static final String RAZORPAY_API_KEY = "RAZORPAY_API_KEY";
    public static final String RAZORPAY_SECRET_KEY = "RAZORPAY_SECRET_KEY";

    // Subject names as stored in subjectTable.
    public static final String MOCK_PREV_APPER_SUBJECT_NAME = "Previous Papers";
    public static final String MOCK_AIRPORT_SUBJECT_NAME = "Airport";
    public static final String MOCK_BM_SUBJECT_NAME = "Building Material";
    public static final String MOCK_ENV_SUBJECT_NAME = "Environment";
    public static final String MOCK_GEOMATIC_SUBJECT_NAME = "Geomatics";
    public static final String MOCK_GEOTECH_SUBJECT_NAME = "Geotech";
    public static final String MOCK_HIGHWAY__SUBJECT_NAME = "Highway";
    public static final String MOCK_RAILWAY_SUBJECT_NAME = "Railway";
    public static final String MOCK_RCC_SUBJECT_NAME = "RCC";
    public static final String MOCK_STRUCTURES_SUBJECT_NAME = "Structure";
    public static final String MOCK_WATERRES_SUBJECT_NAME = "Water Resource";

    // Purchase descriptions, as a payment carries them.
    public static final String MOCK_PRIVIOUS_PAPERS_BUY = "Previous Papers Mock Test";
    public static final String MOCK_AIRPORT_PAPERS_BUY = "Airport Mock Test";
    public static final String MOCK_BM_PAPERS_BUY = "Building Material Mock Test";
    public static final String MOCK_ENV_PAPERS_BUY = "Environment Mock Test";
    public static final String MOCK_GEOMATIC_PAPERS_BUY = "Geomatics Mock Test";
    public static final String MOCK_GEOTECH_PAPERS_BUY = "Geotech Mock Test";
    public static final String MOCK_HIGHWAY_PAPERS_BUY = "Highway Mock Test";
    public static final String MOCK_RAILWAY_PAPERS_BUY = "Railway Mock Test";
    public static final String MOCK_RCC_PAPERS_BUY = "RCC Mock Test";
    public static final String MOCK_STRUCTURES_PAPERS_BUY = "Structure Mock Test";
    public static final String MOCK_WATERRES_PAPERS_BUY = "Water Resource Mock Test";
    public static final String MOCK_ALL_PAPERS_BUY = "All Subjects Mock Test";

    // Preference flags set by a restore, one per purchase description.
    public static final String MOCK_PREV_APPER_PREF = "MOCK_PREV_APPER_PREF";
    public static final String MOCK_AIRPORT_PREF = "MOCK_AIRPORT_PREF";
    public static final String MOCK_BM_PREF = "MOCK_BM_PREF";
    public static final String MOCK_ENV_PREF = "MOCK_ENV_PREF";
    public static final String MOCK_GEOMATIC_PREF = "MOCK_GEOMATIC_PREF";
    public static final String MOCK_GEOTECH_PREF = "MOCK_GEOTECH_PREF";
    public static final String MOCK_HIGHWAY_PREF = "MOCK_HIGHWAY_PREF";
    public static final String MOCK_RAILWAY_PREF = "MOCK_RAILWAY_PREF";
    public static final String MOCK_RCC_PREF = "MOCK_RCC_PREF";
    public static final String MOCK_STRUCTURES_PREF = "MOCK_STRUCTURES_PREF";
    public static final String MOCK_WATERRES_PREF = "MOCK_WATERRES_PREF";
    public static final String MOCK_ALL_PREF = "MOCK_ALL_PREF";

    // Entries of the formula list; the formula screen matches the chosen entry against these.
    public static final String FORMULAE_MATH_CALC_VAR = "Calculus of Variations";
    public static final String FORMULAE_MATH_COMPLEXT_VAR = "Complex Variables";
    public static final String FORMULAE_MATH_DIFFERE = "Differentiation";
    public static final String FORMULAE_MATH_DIFF_EQUA = "Differential Equations";
    public static final String FORMULAE_MATH_FOR_SER_AND_TRA = "Fourier Series and Transforms";
    public static final String FORMULAE_MATH_FUNCT_SEV_VAR = "Functions of Several Variables";
    public static final String FORMULAE_MATH_HYPERBOLIC_FUNC = "Hyperbolic Functions";
    public static final String FORMULAE_MATH_INTEGRATION = "Integration";
    public static final String FORMULAE_MATH_LAPLACE_TRA = "Laplace Transforms";
    public static final String FORMULAE_MATH_LIMITS = "Limits";
    public static final String FORMULAE_MATH_MATRIX_ALG = "Matrix Algebra";
    public static final String FORMULAE_MATH_NUMBER_ANALYSIS = "Numerical Analysis";
    public static final String FORMULAE_MATH_SERIES = "Series";
    public static final String FORMULAE_MATH_STATISTICS = "Statistics";
    public static final String FORMULAE_MATH_TREATMENT_RAN_ERROR = "Treatment of Random Errors";
    public static final String FORMULAE_MATH_TRIG_FOR = "Trigonometric Formulae";
    public static final String FORMULAE_MATH_VECTOR_ALG = "Vector Algebra";
    public static final String FORMULAE_MATH_VECTOR_CALC = "Vector Calculus";

    // Entries of the testimonials list.
    public static final String TESTIMONIAL_1 = "Testimonial 1";
    public static final String TESTIMONIAL_2 = "Testimonial 2";
    public static final String TESTIMONIAL_3 = "Testimonial 3";
    public static final String TESTIMONIAL_4 = "Testimonial 4";
    public static final String TESTIMONIAL_5 = "Testimonial 5";
    public static final String TESTIMONIAL_6 = "Testimonial 6";
    public static final String TESTIMONIAL_7 = "Testimonial 7";

    /**
     * Turns the stored choice of the mock-test set-up, such as "20 Questions", into its number.
     * A choice without a leading number (or none at all, "None") gives 0.
     */
    public static int getNumSelMockQuestions(String numSel) {
        if (numSel == null) {
            return 0;
        }
        String number = numSel.trim().split(" ")[0];
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
