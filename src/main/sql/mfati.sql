-- mfati.db (<namebook>.db for namebook=mfati; listbooks, listbookgrid, listquranpage).
-- Tabs: category 6 = باقیات الصالحات (page 0), 5 = ملحقات, 4 = زیارت, 3 = اعمال, 2 = ادعیه (page 4).
-- _id is the row tag (the intsurah extra); _id 294 (زیارت عاشورا) opens ziartashura_act.
-- id is the 1-based position within the category (the pin button text; pins store id-1).
-- type0 = 2 marks a disabled header row. idmenu and link name and fetch an item's audio
-- (khatme._playmfati). SurehErab and chapter are what the grid view shows and tags a cell with.
CREATE TABLE chapters (_id INTEGER PRIMARY KEY, id INTEGER, list TEXT, category INTEGER, type0 INTEGER, idmenu INTEGER, link TEXT, SurehErab TEXT, chapter INTEGER);
INSERT INTO chapters VALUES (1,1,'ادعیه مشهور',2,2,1,'','ادعیه مشهور',1);
INSERT INTO chapters VALUES (2,2,'دعای کمیل',2,0,2,'http://media.example/mfATIH/2.mp3','دعای کمیل',2);
INSERT INTO chapters VALUES (3,3,'دعای ندبه',2,0,3,'http://media.example/mfATIH/3.mp3','دعای ندبه',3);
INSERT INTO chapters VALUES (4,4,'دعای توسل',2,0,4,'http://media.example/mfATIH/4.mp3','دعای توسل',4);
INSERT INTO chapters VALUES (5,5,'دعای عهد',2,0,5,'http://media.example/mfATIH/5.mp3','دعای عهد',5);
INSERT INTO chapters VALUES (100,1,'اعمال ماه رمضان',3,2,1,'','اعمال ماه رمضان',100);
INSERT INTO chapters VALUES (101,2,'اعمال شب‌های قدر',3,0,2,'http://media.example/mfATIH/101.mp3','اعمال شب‌های قدر',101);
INSERT INTO chapters VALUES (102,3,'اعمال روز عرفه',3,0,3,'http://media.example/mfATIH/102.mp3','اعمال روز عرفه',102);
INSERT INTO chapters VALUES (103,4,'اعمال شب جمعه',3,0,4,'http://media.example/mfATIH/103.mp3','اعمال شب جمعه',103);
INSERT INTO chapters VALUES (290,1,'زیارات',4,2,1,'','زیارات',290);
INSERT INTO chapters VALUES (294,2,'زیارت عاشورا',4,0,2,'http://media.example/mfATIH/294.mp3','زیارت عاشورا',294);
INSERT INTO chapters VALUES (295,3,'زیارت امین الله',4,0,3,'http://media.example/mfATIH/295.mp3','زیارت امین الله',295);
INSERT INTO chapters VALUES (296,4,'زیارت وارث',4,0,4,'http://media.example/mfATIH/296.mp3','زیارت وارث',296);
INSERT INTO chapters VALUES (297,5,'زیارت جامعه کبیره',4,0,5,'http://media.example/mfATIH/297.mp3','زیارت جامعه کبیره',297);
INSERT INTO chapters VALUES (400,1,'ملحقات',5,2,1,'','ملحقات',400);
INSERT INTO chapters VALUES (401,2,'حدیث کسا',5,0,2,'http://media.example/mfATIH/401.mp3','حدیث کسا',401);
INSERT INTO chapters VALUES (402,3,'مناجات خمس عشر',5,0,3,'http://media.example/mfATIH/402.mp3','مناجات خمس عشر',402);
INSERT INTO chapters VALUES (403,4,'دعای جوشن کبیر',5,0,4,'http://media.example/mfATIH/403.mp3','دعای جوشن کبیر',403);
INSERT INTO chapters VALUES (500,1,'باقیات الصالحات',6,2,1,'','باقیات الصالحات',500);
INSERT INTO chapters VALUES (501,2,'تعقیبات نماز',6,0,2,'http://media.example/mfATIH/501.mp3','تعقیبات نماز',501);
INSERT INTO chapters VALUES (502,3,'نماز شب',6,0,3,'http://media.example/mfATIH/502.mp3','نماز شب',502);
INSERT INTO chapters VALUES (503,4,'دعای صباح',6,0,4,'http://media.example/mfATIH/503.mp3','دعای صباح',503);
-- ar and fa are an item's text and its translation (act_matn shows them, as the Nahj's chapters).
ALTER TABLE chapters ADD COLUMN ar TEXT;
ALTER TABLE chapters ADD COLUMN fa TEXT;
UPDATE chapters SET ar = 'اللَّهُمَّ إِنِّي أَسْأَلُكَ بِرَحْمَتِكَ الَّتِي وَسِعَتْ كُلَّ شَيْءٍ', fa = 'خدایا از تو درخواست می‌کنم به رحمتت که همه چیز را فرا گرفته است' WHERE _id = 2;
UPDATE chapters SET ar = 'اللَّهُمَّ رَبَّ النُّورِ الْعَظِيمِ وَرَبَّ الْكُرْسِيِّ الرَّفِيعِ', fa = 'خدایا ای پروردگار نور بزرگ و پروردگار کرسی بلندمرتبه' WHERE _id = 5;
UPDATE chapters SET ar = 'متن این بخش', fa = 'ترجمه این بخش' WHERE type0 = 0 AND ar IS NULL;
