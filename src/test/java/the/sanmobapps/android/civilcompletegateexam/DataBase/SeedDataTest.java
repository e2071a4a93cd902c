/*
 * Checks the database layer against the bundled assets: the first-launch seed, the upgrade of a
 * version 3 database, the parsing done by DataGenerator and the reading of encrypted pages by
 * FileDecryptor. Tests read data through the view models' LiveData, through TestUtil.count queries
 * on named tables, and by calling DataGenerator and FileDecryptor directly. Each test starts from
 * a reset app, and only the tests that need rows seed them.
 */
package the.sanmobapps.android.civilcompletegateexam.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.QuestionEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.SubjectEntity;
import the.sanmobapps.android.civilcompletegateexam.DataBase.entity.TopicEntity;
import the.sanmobapps.android.civilcompletegateexam.Helpers.ConstDeclaration;
import the.sanmobapps.android.civilcompletegateexam.Helpers.FileDecryptor;
import the.sanmobapps.android.civilcompletegateexam.TestUtil;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.QuestionViewModel;
import the.sanmobapps.android.civilcompletegateexam.ViewModel.SubjectViewModel;

@RunWith(RobolectricTestRunner.class)
public class SeedDataTest {

    @Before
    public void setUp() throws Exception {
        TestUtil.resetApp();
    }

    /**
     * Attaches an observer that is never removed and copies each non-null emission into the list
     * handed back; the list is replaced whole on every emission, so after a wait it holds the
     * latest rows, and it stays empty until the first one.
     */
    private static <T> List<T> observe(LiveData<List<T>> data) {
        List<T> seen = new ArrayList<>();
        data.observeForever(rows -> {
            if (rows != null) {
                seen.clear();
                seen.addAll(rows);
            }
        });
        return seen;
    }

    @Test
    public void firstLaunchSeedsEveryTableFromTheAssetsAndMarksTheDatabaseCreated() {
        // Observers are attached before seeding, so the counts waited on below can only be reached
        // by the LiveData emitting the seeded rows.
        List<SubjectEntity> subjects = observe(new SubjectViewModel(TestUtil.app()).getSubjects());
        List<QuestionEntity> years = observe(new QuestionViewModel(TestUtil.app()).getAllDistinctYears());
        TestUtil.seededDatabase();
        TestUtil.waitFor(() -> subjects.size() == 11 && years.size() == 2);

        assertEquals(11, TestUtil.count("SELECT * FROM subjectTable WHERE purchaseStatus = 'NOT_PURCHASED'"));
        assertEquals(16, TestUtil.count("SELECT * FROM topicTable"));
        assertEquals(51, TestUtil.count("SELECT * FROM questions WHERE paper_type = 'MockTest'"));
        assertEquals(7, TestUtil.count("SELECT * FROM questions WHERE paper_type = 'PreviousYear'"));
        // yearTable has one row per previous-year question: 7 in all, matching the 7 PreviousYear
        // questions, 4 of them from 2019.
        assertEquals(4, TestUtil.count("SELECT * FROM yearTable WHERE year = '2019'"));
        assertEquals(7, TestUtil.count("SELECT * FROM yearTable"));
        assertEquals(3, TestUtil.count("SELECT * FROM paperTypeTable"));
        // Distinct years come back newest first.
        assertEquals("2019", years.get(0).getYear());
        assertEquals("2018", years.get(1).getYear());
    }

    @Test
    public void aVersion3DatabaseIsOpenedAsVersion4WithThePreviousYearsAdded() throws Exception {
        // Builds a seeded file, then reopens it raw to delete the previous-year questions and mark
        // it version 3, imitating a database from before those questions existed.
        File file = TestUtil.app().getDatabasePath(ConstDeclaration.DATABASE_NAME);
        TestUtil.seededDatabase().close();
        SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        old.execSQL("DELETE FROM questions WHERE paper_type = 'PreviousYear'");
        old.setVersion(3);
        old.close();
        // Resetting reopens the file through the app, which upgrades it to version 4: the 7
        // previous-year questions return with topic None, the 51 mock questions are untouched, and
        // the database still reports itself created.
        TestUtil.resetApp();

        assertEquals(7, TestUtil.count("SELECT * FROM questions WHERE paper_type = 'PreviousYear' AND topic_name = 'None'"));
        assertEquals(51, TestUtil.count("SELECT * FROM questions WHERE paper_type = 'MockTest'"));
        TestUtil.waitFor(() -> Boolean.TRUE.equals(TestUtil.app().getDatabase().getDatabaseCreated().getValue()));
    }

    @Test
    public void dataGeneratorReadsSubjectsTopicsAndPreviousYearQuestions() throws Exception {
        List<SubjectEntity> subjects = new DataGenerator().loadAllSubject();
        // Index 10 is the Previous Papers entry and index 3 carries the Geotech buy string.
        assertEquals("Previous Papers", subjects.get(10).getName());
        assertEquals(ConstDeclaration.MOCK_GEOTECH_PAPERS_BUY, subjects.get(3).getPurchaseStr());

        // Topics carry their subject name; filtering on the Geotech name keeps asset order, which
        // here is not alphabetical.
        List<String> geotechTopics = new ArrayList<>();
        for (TopicEntity topic : new DataGenerator().loadAllTopics()) {
            if (topic.getSubject_name().equals(ConstDeclaration.MOCK_GEOTECH_SUBJECT_NAME)) {
                geotechTopics.add(topic.getName());
            }
        }
        assertEquals(List.of("Properties Of Soil", "Soil classification", "Consolidation"), geotechTopics);

        List<QuestionEntity> mock = new DataGenerator().loadQuesetionList("Geotech");
        assertEquals("topic5", mock.get(0).getTopic_name());
        assertEquals("geotech_3_1.html", mock.get(0).getQuestionPaper());

        // For PreviousPapers, index 2 is 2019 question 3 of 4, a numeric question (type 1) whose
        // answer is the range StudyModeTest checks typed input against, while index 0 is a choice
        // question (type 0); its subject is real but its topic is None.
        List<QuestionEntity> previous = new DataGenerator().loadQuesetionList("PreviousPapers");
        QuestionEntity numeric = previous.get(2);
        assertEquals("2019", numeric.getYear());
        assertEquals(4, numeric.getNumberOfQuestions());
        assertEquals(3, numeric.getQuestionNumber());
        assertEquals(1, numeric.getQuestionType());
        assertEquals(0, previous.get(0).getQuestionType());
        assertEquals("2.5 - 2.7", numeric.getCorrectAnswer());
        assertEquals("Geotech", numeric.getSubject_name());
        assertEquals("None", numeric.getTopic_name());
        assertEquals("2019_3_q.html", numeric.getQuestionPaper());
    }

    @Test
    public void fileDecryptorOpensAPreviousYearPaperAndAMockTestPaper() throws Exception {
        FileDecryptor decryptor = new FileDecryptor(TestUtil.app());
        decryptor.createDirectory("previouspapers");
        String previous = decryptor.decryptFile("previouspapers/2019_3_a.html");
        assertTrue(read(previous).contains("Answer to question 3 of 2019 (Geotech)"));
        String mock = decryptor.decryptFileFromZip("airport_1_2.html");
        assertTrue(read(mock).contains("Question 2 of the Airport mock test"));
    }

    private static String read(String url) throws Exception {
        return new String(Files.readAllBytes(new File(url.substring("file:///".length())).toPath()), "UTF-8");
    }
}
