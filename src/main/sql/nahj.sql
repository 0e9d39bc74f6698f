-- nahj.db (<namebook>.db for namebook=nahj; listbooks, listbookgrid, listquranpage).
-- Tabs: type 4 = حکمت ها (page 0), 3 = نامه ها (page 1), 1 = خطبه ها (page 2).
-- id is the row tag (the intsurah extra); categories is the number within the type (the pin
-- button text; pins store categories-1). ar and fa are the text and its translation
-- (khatme's text view). SurehErab and chapter are what the grid view shows and tags a cell with.
CREATE TABLE chapters (id INTEGER PRIMARY KEY, title TEXT, fa TEXT, ar TEXT, type INTEGER, categories INTEGER, SurehErab TEXT, chapter INTEGER);
INSERT INTO chapters VALUES (1,'خطبه 1 - آغاز آفرینش','ستایش خدایی را که سخنوران از ستودن او عاجزند.','الْحَمْدُ لِلَّهِ الَّذِي لَا يَبْلُغُ مِدْحَتَهُ الْقَائِلُونَ',1,1,'خطبه 1',1);
INSERT INTO chapters VALUES (2,'خطبه 2 - پس از بازگشت از صفین','خدا را ستایش می‌کنم برای کامل کردن نعمتش.','أَحْمَدُهُ اسْتِتْمَاماً لِنِعْمَتِهِ',1,2,'خطبه 2',2);
INSERT INTO chapters VALUES (3,'خطبه 3 - شقشقیه','آگاه باشید به خدا سوگند فلانی جامه خلافت را پوشید.','أَمَا وَاللَّهِ لَقَدْ تَقَمَّصَهَا فُلَانٌ',1,3,'خطبه 3',3);
INSERT INTO chapters VALUES (4,'خطبه 4 - در بیداری مردم','به وسیله ما از تاریکی‌ها هدایت یافتید.','بِنَا اهْتَدَيْتُمْ فِي الظَّلْمَاءِ',1,4,'خطبه 4',4);
INSERT INTO chapters VALUES (101,'نامه 1 - به مردم کوفه','از بنده خدا علی امیر مؤمنان به مردم کوفه.','مِنْ عَبْدِ اللَّهِ عَلِيٍّ أَمِيرِ الْمُؤْمِنِينَ إِلَى أَهْلِ الْكُوفَةِ',3,1,'نامه 1',101);
INSERT INTO chapters VALUES (102,'نامه 2 - پس از پیروزی بصره','خداوند شما را از سوی اهل شهرتان پاداش نیکو دهد.','وَجَزَاكُمُ اللَّهُ مِنْ أَهْلِ مِصْرٍ عَنْ أَهْلِ بَيْتِ نَبِيِّكُمْ',3,2,'نامه 2',102);
INSERT INTO chapters VALUES (103,'نامه 3 - به شریح قاضی','به من خبر رسیده که خانه‌ای خریده‌ای.','بَلَغَنِي أَنَّكَ ابْتَعْتَ دَاراً',3,3,'نامه 3',103);
INSERT INTO chapters VALUES (201,'حکمت 1 - در فتنه‌ها','در فتنه‌ها چون شتر دوساله باش.','كُنْ فِي الْفِتْنَةِ كَابْنِ اللَّبُونِ',4,1,'حکمت 1',201);
INSERT INTO chapters VALUES (202,'حکمت 2 - طمع','خود را خوار کرد کسی که طمع را شعار خود ساخت.','أَزْرَى بِنَفْسِهِ مَنِ اسْتَشْعَرَ الطَّمَعَ',4,2,'حکمت 2',202);
INSERT INTO chapters VALUES (203,'حکمت 3 - بخل','بخل ننگ است و ترس نقص.','الْبُخْلُ عَارٌ وَالْجُبْنُ مَنْقَصَةٌ',4,3,'حکمت 3',203);
INSERT INTO chapters VALUES (204,'حکمت 4 - صبر','ناتوانی آفت است و صبر شجاعت.','الْعَجْزُ آفَةٌ وَالصَّبْرُ شَجَاعَةٌ',4,4,'حکمت 4',204);
